package com.raldator.androidapp.data.tools

import androidx.core.content.FileProvider

/**
 * Declares no members; all behaviour is inherited from FileProvider.
 */
class RaldatorFileProvider: FileProvider() {
}
