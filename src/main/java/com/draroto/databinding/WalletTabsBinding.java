/*
 * Typed binding for a wallet screen with an app bar, an included wallet header binding, tabs, a
 * view pager and a data-unavailable text. The constructor stores each of these and links the
 * header binding to this one as a child.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class WalletTabsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final WalletHeaderBinding walletCard;
    @NonNull
    public final TabLayout slidingTabs;
    @NonNull
    public final TextView dataUnavailableText;
    @NonNull
    public final ViewPager viewPager;

    protected WalletTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbarLayout, WalletHeaderBinding walletCard, TabLayout slidingTabs,
                                TextView dataUnavailableText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.walletCard = walletCard;
        // setContainedBinding marks walletCard as contained in this binding, so the child's rebind
        // requests are forwarded to this parent.
        setContainedBinding(this.walletCard);
        this.slidingTabs = slidingTabs;
        this.dataUnavailableText = dataUnavailableText;
        this.viewPager = viewPager;
    }


}
