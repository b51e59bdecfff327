/*
 * Builds a settings screen whose preference XML, light or dark, is chosen by the darkTheme
 * navigation argument. onCreate first writes that XML's default values into the app's default
 * shared preferences, guarded by a one-time flag. onCreateView then inflates the layout, checks
 * that the container and toolbar views exist, paints the background and toolbar dark when asked,
 * and places a nested RecordPreferences fragment into the container. RecordPreferences inflates
 * the same XML id and shows it, or one nested screen of it.
 */
package com.raldator.androidapp.presentation.record

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.navArgs
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import com.raldator.androidapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.RecordSettingsBinding
import databinding.ToolbarBinding
import app.presentation.record.RecordSettingsFragmentArgs
import views.ViewFinder

@AndroidEntryPoint
class RecordSettingsFragment : Hilt_RecordSettingsFragment() {
    private val navArgs: RecordSettingsFragmentArgs by navArgs()
    private lateinit var binding: RecordSettingsBinding

    override val screenName: String get() {
        return "RECORD SETTINGS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefRes = if (navArgs.darkTheme) {
            R.xml.record_preferences_dark
        } else {
            R.xml.record_preferences
        }

        // Writes the default values of the preference XML once into the default shared preferences
        val context = requireContext()
        val defaultValueSp = context.getSharedPreferences(
            PreferenceManager.KEY_HAS_SET_DEFAULT_VALUES,
            Context.MODE_PRIVATE
        )
        val spName = context.packageName + "_preferences"
        // The flag is shared by both XMLs: if the first visit uses darkTheme = true, the dark
        // defaults are written and a later light visit skips this block, so the light XML's
        // defaults are never applied.
        if (!defaultValueSp.getBoolean(PreferenceManager.KEY_HAS_SET_DEFAULT_VALUES, false)) {
            val pm = PreferenceManager(context)
            pm.sharedPreferencesName = spName
            // Inflating with a manager attached persists each preference's default value where the
            // file holds none yet, and leaves values already stored untouched.
            pm.inflateFromResource(context, prefRes, null)
            defaultValueSp.edit()
                .putBoolean(PreferenceManager.KEY_HAS_SET_DEFAULT_VALUES, true)
                .apply()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rv = inflater.inflate(R.layout.record_settings_fragment, container, false)
        // Fails fast with the resource name of the missing id rather than a bare null crash later.
        ViewFinder.findChildView(R.id.preferences_container, rv)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rv.resources.getResourceName(
                        R.id.preferences_container
                    )
                )
            )
        ToolbarBinding.bind(
            ViewFinder.findChildView(R.id.toolbar_layout, rv)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rv.resources.getResourceName(R.id.toolbar_layout)
                    )
                )
        )
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = RecordSettingsBinding(rv as ConstraintLayout)

        if (navArgs.darkTheme) {
            binding.root.setBackgroundColor(Color.BLACK)
        }

        val appbar = binding.root.findViewById<View>(R.id.toolbar) as Toolbar
        configure(
            appbar,
            getString(R.string.title_record_settings_record),
            darkToolbar = navArgs.darkTheme
        )
        // Recomputed here rather than kept from onCreate. The replace below runs on every
        // onCreateView, so a re-created view gets a fresh RecordPreferences with the right XML,
        // and the commit is asynchronous.
        val prefRes = if (navArgs.darkTheme)
            R.xml.record_preferences_dark else
            R.xml.record_preferences

        // The nested preferences fragment is placed through the child fragment manager
        childFragmentManager.beginTransaction()
            .replace(R.id.preferences_container, RecordPreferences(prefRes))
            .commit()
        return binding.root
    }

    /**
     * Shows the preferences XML named by pxId. One that the fragment manager re-creates (after a
     * turn of the phone) has the light XML until onCreateView replaces it.
     */
    class RecordPreferences(private val pxId: Int = R.xml.record_preferences) : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, key: String?) {
            // PreferenceFragmentCompat.onCreate creates the manager before calling this method, so
            // the exception only fires if that call order is broken.
            val pm = preferenceManager ?: throw RuntimeException(
                "This should be called after super.onCreate."
            )
            val context = requireContext()
            val root = pm.inflateFromResource(
                context,
                pxId,
                null
            )
            // With a key, the nested screen of that key becomes the root
            val screen = run {
                var root2 = root
                key?.let {
                    // The safe cast turns both an unknown key (null) and a key of a non-screen
                    // preference into the exception.
                    root2 = root.findPreference<Preference>(it) as? PreferenceScreen
                        ?: throw IllegalArgumentException(
                            "Preference object with key $it is not a PreferenceScreen"
                        )
                }
                root2
            }
            preferenceScreen = screen
        }
    }
}
