package logininjection;

import com.raldator.androidapp.presentation.login.LoginFragment;

/**
 * Injector of LoginFragment (Hilt's LoginFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_LoginFragment calls it on first attach.
 */
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
