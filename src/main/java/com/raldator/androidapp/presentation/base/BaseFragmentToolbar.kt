/*
 * Lets a subclass pass its toolbar and display options once through configure. The toolbar is then
 * installed as the activity's action bar and wired to the fragment's NavController, with title, up
 * icon, menu and dark colours applied. The options are stored in fields so setupToolbar can repeat
 * the same setup on each onResume. Before configure is called, toolbar is null and setup does
 * nothing.
 */
package com.raldator.androidapp.presentation.base

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.presentation.util.applySystemBarStyle
import com.raldator.androidapp.R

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
     * expandedMenu is the only top-level destination, so no up icon shows there; the fallback
     * returns false, so navigateUp does nothing more when the NavController cannot go up.
     */
    private val appBarConfiguration = AppBarConfiguration(
        HashSet<Int>().apply { addAll(setOf(R.id.expandedMenu)) },
        fallbackOnNavigateUpListener = { false }
    )
    /**
     * Lazy, so the activity is read on first use while the fragment is attached; a
     * non-AppCompatActivity host throws TypeCastException.
     */
    protected val actionBarHost by lazy(this::findActionBarHost)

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

        setupToolbar()
    }

    private fun setupToolbar() {
        toolbar?.apply {
            // Clears the Toolbar's own title so the text appears only in the toolbarText view.
            setTitle("")
            findViewById<TextView>(R.id.toolbarText)?.text = this@BaseFragmentToolbar.title
            actionBarHost.setSupportActionBar(this)

            val navController = NavHostFragment.findNavController(this@BaseFragmentToolbar)
            NavigationUI.setupWithNavController(
                this,
                navController,
                appBarConfiguration
            )
            // Replaces the listener installed by setupWithNavController, keeping up navigation on
            // the same configuration.
            setNavigationOnClickListener { NavigationUI.navigateUp(navController, appBarConfiguration) }

            if (hideActionBarTitle) {
                actionBarHost.supportActionBar?.setDisplayShowTitleEnabled(false)
            }
            actionBarHost.supportActionBar?.setDisplayHomeAsUpEnabled(showNavigationIcon)
            setHasOptionsMenu(hasOptionsMenu)

            if (darkToolbar) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.black
                    )
                )

                findViewById<TextView>(R.id.toolbarText)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                this@BaseFragmentToolbar.applySystemBarStyle(true)
            }
        }
    }

    private fun findActionBarHost() = activity as? AppCompatActivity
        ?: throw TypeCastException("BaseFragmentToolbar should be used only for activity containing AppBar!")



    /**
     * Reruns setup on each resume so this fragment's toolbar becomes the activity's support action
     * bar again after another screen replaced it.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }
}
