// Stand-in for Material CarouselLayoutManager (library, obfuscated members; G() = top padding), called members only.
package com.google.android.material.carousel;

import a1.q0_2;

public class CarouselLayoutManager extends q0_2 {
    public final int G() {
        return recyclerView != null ? recyclerView.getPaddingTop() : 0;
    }
}
