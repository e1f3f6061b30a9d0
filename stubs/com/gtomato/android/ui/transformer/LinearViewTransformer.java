// Stand-in for gtomato's com.gtomato.android.ui.transformer.LinearViewTransformer (carouselview is not served): items side by
// side, the centred one at full size and its neighbours slightly smaller.
package com.gtomato.android.ui.transformer;

import android.view.View;

import com.gtomato.android.ui.widget.CarouselView;

public class LinearViewTransformer implements CarouselView.ViewTransformer {
    @Override
    public void transform(View view, float position) {
        float scale = 1f - Math.min(1f, Math.abs(position)) * 0.1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
