// Stand-in for a library base class merged into app.prayer (library, unidentified); no member is used.
package app.prayer;

public abstract class BaseComponent {
}
