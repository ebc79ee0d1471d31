/*
 * Callback that does nothing when invoked, for dialogs that need no follow-up.
 */
package com.seltenia.v2.fragment

object NoOpCallback : () -> Unit {
    private fun noOp() {}
    override fun invoke() {
        noOp()
    }
}
