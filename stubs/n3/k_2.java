// Stand-in for GMS MethodInvocation (library): compile only.
package n3;

public final class k_2 {
    public k_2(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis,
            String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
    }
}
