// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which the registry does
// not serve: written from this app's calls, over material's BottomNavigationView.
package com.ittianyu.bottomnavigationviewex

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode

@SuppressLint("RestrictedApi")
open class BottomNavigationViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {

    /** Selects the tab at index, as a tap on it would. */
    fun setCurrentItem(index: Int) {
        selectedItemId = menu.getItem(index).itemId
    }

    fun getBottomNavigationItemView(index: Int): BottomNavigationItemView =
        (getChildAt(0) as BottomNavigationMenuView).getChildAt(index) as BottomNavigationItemView

    /** Without animation the tabs keep their size and labels when one is selected. */
    fun enableAnimation(enable: Boolean): BottomNavigationViewEx {
        isItemHorizontalTranslationEnabled = enable
        labelVisibilityMode = if (enable) LabelVisibilityMode.LABEL_VISIBILITY_AUTO else LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        return this
    }
}
