/*
 * Hosts the social tabs. It inflates a pager with its tab strip, fills the pager from
 * SocialTabsPagerAdapter and reports screen views to Firebase Analytics: once for the first page
 * when the view is built, and again each time a page is selected. The page change listener is
 * added in onViewCreated, so it relies on onCreateView having set the binding first.
 */
package com.draroto.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.draroto.adapters.SocialTabsPagerAdapter
import com.draroto.databinding.SocialFragmentBinding

class SocialFragment : Fragment() {

    private var binding: SocialFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SocialFragmentBinding.inflate(inflater, container, false)
        // With three pages, a limit of two keeps every page alive from any position, so the web
        // views are not torn down and reloaded when the user switches tabs.
        binding!!.viewPager.offscreenPageLimit = 2
        binding!!.viewPager.adapter =
            SocialTabsPagerAdapter(requireContext(), childFragmentManager)
        // Tab labels come from the adapter's getPageTitle.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)

        // Position 0 is the page shown first, so its screen name is logged here.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SocialTwitter")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity")
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)


        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                var screenName = ""
                // Positions follow the adapter's order: 0, 1 and 2 map to the three tab screens.
                when (position) {
                    0 -> {
                        screenName = "SocialTwitter"
                    }
                    1 -> {
                        screenName = "SocialInstagram"
                    }
                    2 -> {
                        screenName = "SocialFacebook"
                    }
                }
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity")
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
