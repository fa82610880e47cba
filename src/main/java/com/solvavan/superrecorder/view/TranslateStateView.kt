/*
 * Toggles translation for a screen through a pair of swappable child views and forwards each
 * change to a TranslateViewModel reached through the state listener. That listener is cast to
 * ReflectiveInvoker, whose first slot supplies the detected language, second the activity and
 * third the view model. Until setOnStateChangeListener is called, clicks only swap the visible
 * views. setChangeAble decides whether the action button opens the language sheet or leads to the
 * message call instead.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.billing.TranslateViewModel
import app.bridge.ReflectiveInvoker
import app.ui.result.OnStateChangeListener
import androidx.appcompat.app.AppCompatActivity
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2
import functions.ResultSupplier

/**
 * Translate State view
 */
class TranslateStateView : FrameLayout, View.OnClickListener {

    /**
     * Shown while translation is off; tapping it calls setChecked(true).
     */
    lateinit var uncheckedView: View
    /**
     * Shown while translation is on; its visibility is the only stored record of the checked
     * state.
     */
    lateinit var checkedView: View
    lateinit var actionView: View
    lateinit var readOnlyView: View
    var stateChangeListener: OnStateChangeListener? = null
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, R.layout.view_translate_state, this)
        uncheckedView = findViewById(R.id.view_translate_unchecked)
        checkedView = findViewById(R.id.view_translate_checked)
        actionView = findViewById(R.id.view_translate_action)
        readOnlyView = findViewById(R.id.view_translate_read_only)
        uncheckedView.setOnClickListener(this)
        actionView.setOnClickListener(this)
        findViewById<View>(R.id.view_translate_delete).setOnClickListener(this)

    }

    /**
     * The action button's own visibility doubles as the editable flag written by setChangeAble.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.view_translate_unchecked) {
            setChecked(true)
        } else if (id == R.id.view_translate_delete) {
            setChecked(false)
        } else if (id == R.id.view_translate_action) {
            if (actionView.visibility == View.VISIBLE) {
                if (stateChangeListener != null) {
                    val invoker = stateChangeListener as ReflectiveInvoker
                    TranslateViewModel.openSheet(invoker.third as TranslateViewModel, invoker.second as AppCompatActivity)
                }
            } else {
                i_2.G0(R.string.message_translate_after_finished)
            }
        }
    }

    fun setChangeAble(changeAble: Boolean) {
        if (changeAble) {
            actionView.visibility = View.VISIBLE
            readOnlyView.visibility = View.INVISIBLE
        } else {
            actionView.visibility = View.INVISIBLE
            readOnlyView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns early when the state is unchanged, so repeated calls never reach the view model.
     */
    fun setChecked(checked: Boolean) {
        val isChecked = checkedView.visibility == View.VISIBLE
        if (checked == isChecked) return
        if (checked) {
            uncheckedView.visibility = View.GONE
            checkedView.visibility = View.VISIBLE
        } else {
            uncheckedView.visibility = View.VISIBLE
            checkedView.visibility = View.GONE
        }
        if (stateChangeListener != null) {
            val invoker = stateChangeListener as ReflectiveInvoker
            val viewModel = invoker.third as TranslateViewModel

            val state = viewModel.state
            if (checked) {
                val language = (invoker.first as ResultSupplier).invoke() as String?
                if ("yue" == language) {
                    state.fromLanguage = "zh"
                } else {
                    state.fromLanguage = language
                }
                // With no source language the state is published as closed and i_2.G0 is given
                // message_first_judge_language.
                if (TextUtils.isEmpty(state.fromLanguage)) {
                    state.opened = false
                    viewModel.stateStore.setValue(state)
                    i_2.G0(R.string.message_first_judge_language)
                } else {
                    state.opened = true
                    // Without a target language the sheet is opened; otherwise checkModelsThenShow
                    // takes over.
                    if (TextUtils.isEmpty(state.translateLanguage)) {
                        TranslateViewModel.openSheet(viewModel, invoker.second as AppCompatActivity)
                        viewModel.stateStore.setValue(viewModel.state)
                    } else {
                        TranslateViewModel.checkModelsThenShow(viewModel, invoker.second as AppCompatActivity)
                    }
                }
            } else {
                // Turning off closes any existing translator and clears active before the state is
                // published.
                state.opened = false
                val translator = state.translator
                if (translator != null) {
                    translator.close()
                    state.active = false
                }
                viewModel.stateStore.setValue(viewModel.state)
            }
        }
    }

    fun setOnStateChangeListener(stateChangeListener: OnStateChangeListener?) {
        this.stateChangeListener = stateChangeListener
    }

}
