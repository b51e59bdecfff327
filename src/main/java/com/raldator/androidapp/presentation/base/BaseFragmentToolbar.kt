package com.raldator.androidapp.presentation.base

import G3.b_2
import G3.c_2
import G3.g_2
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import colors.ColorHelper
import com.raldator.androidapp.R
import util.applySystemBarStyle

/**
 * Fragment with a toolbar with configurable navigation, title and menu.
 */
abstract class BaseFragmentToolbar : BaseFragment() {
    private var toolbar: Toolbar? = null
    private var title: String = ""
    private var hasOptionsMenu = true
    private var showNavigationIcon = true
    private var hideActionBarTitle = false
    private var darkToolbar = false


    /**
     * Built once per fragment from a set holding only R.id.expandedMenu and a lambda that always
     * returns false.
     */
    private val appBarConfiguration = b_2(
        HashSet<Int>().apply { addAll(setOf(R.id.expandedMenu)) },
        { false }
    )
    /**
     * Lazy, so the activity is resolved on first use rather than before the fragment is attached.
     */
    private val actionBarHost by lazy(this::findActionBarHost)

    fun configure(
        toolbar: Toolbar,
        title: String = "",
        hasOptionsMenu: Boolean = false,
        showNavigationIcon: Boolean = true,
        hideActionBarTitle: Boolean = false,
        darkToolbar: Boolean = false,
    ) {
        this.toolbar = toolbar
        this.title = title
        this.hasOptionsMenu = hasOptionsMenu
        this.showNavigationIcon = showNavigationIcon
        this.hideActionBarTitle = hideActionBarTitle
        this.darkToolbar = darkToolbar

        // Does nothing until a toolbar is given. onResume repeats it, so settings made in
        // configure are reapplied after each return.
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbar?.apply {
            // Clears the built-in title, so only the custom toolbarText view shows it.
            setTitle("")
            findViewById<TextView>(R.id.toolbarText)?.text = this@BaseFragmentToolbar.title
            actionBarHost.setSupportActionBar(this)

            val navController = NavHostFragment.findNavController(this@BaseFragmentToolbar)
            navController.b(
                g_2(
                    this,
                    appBarConfiguration
                )
            )
            setNavigationOnClickListener(c_2(navController, appBarConfiguration))

            if (hideActionBarTitle) {
                actionBarHost.supportActionBar?.n()
            }
            actionBarHost.supportActionBar?.m(showNavigationIcon)
            setHasOptionsMenu(hasOptionsMenu)

            // No branch restores the colours, so a light toolbar keeps whatever it had.
            if (darkToolbar) {
                setBackgroundColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.black
                    )
                )

                findViewById<TextView>(R.id.toolbarText)?.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                applySystemBarStyle(
                    fragment = this@BaseFragmentToolbar,
                    enableLightStatusBar = true
                )
            }
        }
    }

    /**
     * Also throws when the fragment is detached and activity is null.
     */
    private fun findActionBarHost() = activity as? AppCompatActivity
        ?: throw TypeCastException("BaseFragmentToolbar should be used only for activity containing AppBar!")



    override fun onResume() {
        super.onResume()
        setupToolbar()
    }
}
