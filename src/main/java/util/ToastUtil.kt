package util

/** The toast helper under the name that this package's callers import. */
typealias ToastUtil = toast.ToastUtil
