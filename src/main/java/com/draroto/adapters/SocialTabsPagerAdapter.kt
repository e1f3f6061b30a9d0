/*
 * Supplies the three pages of a tabbed pager, each a web view fragment for one social profile
 * page, with tab titles read from string resources. The pager asks for both by position, 0 to 2.
 */
package com.draroto.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.draroto.fragments.SocialWebViewFragment
import com.stalinani.R

class SocialTabsPagerAdapter(context: Context, manager: FragmentManager) :
    FragmentPagerAdapter(manager) {

    var context = context
    private var mksTwitterFragment: SocialWebViewFragment =
        SocialWebViewFragment("https://mobile.twitter.com/exampleleader/")
    private var mksInstagramFragment: SocialWebViewFragment =
        SocialWebViewFragment("https://www.instagram.com/exampleleader/")
    private var mksFacebookFragment: SocialWebViewFragment =
        SocialWebViewFragment("https://www.facebook.com/ExampleLeader/")

    /**
     * Returns fragments built together with this adapter rather than new ones, so the pager always
     * gets the same three instances. Any position other than 0 or 1 falls to the third.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> mksTwitterFragment
            1 -> mksInstagramFragment
            else -> mksFacebookFragment
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.mks_twitter)
            1 -> context.getString(R.string.mks_instagram)
            else -> context.getString(R.string.mks_facebook)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
