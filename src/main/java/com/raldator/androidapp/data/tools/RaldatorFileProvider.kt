package com.raldator.androidapp.data.tools

import listeners.ContactDetailsSideEffect

/**
 * Declares no members; all behaviour is inherited from ContactDetailsSideEffect.
 */
class RaldatorFileProvider: ContactDetailsSideEffect() {
}
