/*
 * Forwards each finished text change to one optional callback. Each constructor registers its own
 * TextWatcher whose afterTextChanged hands the non-null Editable to the stored lambda, and the
 * other two watcher methods do nothing. The callback can be set or swapped at any time through
 * setWatcherListener, and edits made before one is set are not forwarded.
 */
package com.alletec.player.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText : TextInputEditText {

    /**
     * Null until setWatcherListener runs. It is read on every change, so a replacement takes
     * effect on the next edit.
     */
    private var textWatcherListener: ((Editable)->Unit)? = null

    constructor(context: Context) : super(context){
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after the edit is already applied to the text. A null Editable is skipped, and
            // no call is made while no listener is set.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    textWatcherListener?.invoke(it)
                }
            }

        })
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes){
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    textWatcherListener?.invoke(it)
                }
            }

        })
    }

    constructor(context: Context, attributes: AttributeSet, attr : Int) : super(context, attributes, attr){
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    textWatcherListener?.invoke(it)
                }
            }

        })
    }

    /**
     * Only one listener is kept, so a second call replaces the first rather than adding to it.
     */
    fun setWatcherListener(watcherListener: (Editable) -> Unit) {
        textWatcherListener = watcherListener
    }
}
