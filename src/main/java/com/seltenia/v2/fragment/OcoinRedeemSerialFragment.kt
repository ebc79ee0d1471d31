/*
 * Lets the user type a serial code, sends it through NewAPI.redeemSerial and reports the result.
 * The Done button and the keyboard's send action both call submitSerial, which blocks the screen
 * with a dialog until the request finishes, then clears the field, posts an OcoinRemainEvent and
 * shows the server's message. A rebound spring tracks whether the field is empty and animates its
 * title between a full-size resting state and a shrunken, raised one. The spring lives as long as
 * the fragment, but its listeners are added in onViewCreated and removed in onDestroyView.
 */
package com.seltenia.v2.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.databinding.FragmentOcoinRedeemSerialBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.OcoinRemainEvent
import com.seltenia.v2.model.OcoinRemain
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.KRecordTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinRedeemSerialFragment : SelteniaFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; most uses go through a null check, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentOcoinRedeemSerialBinding? = null

    /**
     * Built on first use, in onViewCreated, so the binding already exists when
     * createSerialSpring sets the title's pivot.
     */
    private val serialSpring: Spring by lazy {
        createSerialSpring()
    }

    /**
     * Goes through the back dispatcher, so any registered back callback runs first; otherwise the
     * activity's default back behavior runs.
     */
    private fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun submitSerial() {
        binding?.let { binding ->

            val serial: String = binding.SerialEdit.text.toString()

            // An empty serial is ignored: no dialog is shown and no request is sent.
            if(!JAVATool.isStringEmpty(serial)) {

                // The weak reference keeps the pending request from holding the dialog alive; if
                // the dialog has already been collected, closing it is skipped.
                val dialogRef: WeakReference<BlockDialog?> = WeakReference<BlockDialog?>(BlockDialog.showInstance(activity))

                NewAPI.redeemSerial(activity, serial, object : HttpListenerAdapter() {
                    override fun onFinished() {
                        super.onFinished()

                        // Guards against the response arriving after the fragment has left its
                        // activity.
                        if(isAdded) {

                            dialogRef.get()?.close()

                            // Clearing the text also fires the TextWatcher, which drives the
                            // spring back to 0 so the title returns to full size.
                            binding.SerialEdit.setText("")
                        }
                    }

                    override fun onSuccess(jsonObject: JSONObject, log: String) {
                        super.onSuccess(jsonObject, log)

                        if(isAdded) {
                            // Only responses that pass this check update the balance and show a
                            // message; any other response gives no feedback beyond the closed
                            // dialog.
                            if(JsonTool.isJsonCode500(jsonObject)) {

                                val data: JSONObject? = jsonObject.optJSONObject("data")

                                val ocoin: JSONObject? = data?.optJSONObject("ocoin")

                                // If data or ocoin is missing, ocoinRemain stays null, and the
                                // event is still posted with null.
                                val ocoinRemain: OcoinRemain? = ocoin?.let {
                                    Singleton.gson.fromJson(ocoin.toString(), OcoinRemain::class.java)
                                }

                                EventBus.getDefault().post(OcoinRemainEvent(ocoinRemain))

                                SelteniaAlertDialog.showInstance(
                                    activity,
                                    data?.optString("msg"),
                                    {
                                    },
                                    false
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    private fun bindClickListeners() {
        binding?.let { binding ->

            binding.Close.setOnClickListener {
                close()
            }

            binding.Done.setOnClickListener {
                submitSerial()
            }

            // Long-pressing the title with the special code typed in turns the RD flag on and restarts the main activity
            binding.Title.setOnLongClickListener {

                if(binding.SerialEdit.text.toString()=="24966452") {

                    val activity: FragmentActivity = requireActivity()

                    KRecordTool.setRD(activity, true)

                    val intent = Intent(requireActivity(), NewMainActivity::class.java)

                    activity.finish()

                    activity.startActivity(intent)
                }

                // Consumes the long press whether or not the code matched.
                return@setOnLongClickListener true
            }
        }
    }

    private fun initSerialInput() {
        binding?.let { binding ->

            binding.InputLayout.setBackground(
                RectangleTool.getRectangleView(
                    -13421773, OlisNumber.getPX(16f)
                )
            )

            binding.SerialEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the edit's current text rather than s. Empty text drives the spring to
                    // 0 (resting title), and any text drives it to 1 (shrunken title).
                    serialSpring.setEndValue(
                        if(JAVATool.isStringEmpty(binding.SerialEdit.text.toString())) 0.0 else 1.0
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            binding.SerialEdit.setOnEditorActionListener { _, actionId, _ ->

                when (actionId) {
                    // Only the send action submits; returning false for every other action leaves
                    // it to default handling.
                    EditorInfo.IME_ACTION_SEND -> {
                        submitSerial()
                        return@setOnEditorActionListener true
                    }
                }

                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Maps the spring value linearly onto the views. At 0 the title has scale 1 and no offset. At
     * 1 the title is scaled to 160/256 = 0.625 and moved by getPX(-11f), and the field is moved by
     * getPX(7f). At 0.5 the scale is 0.8125. An overshoot past 1 maps beyond these ends.
     */
    private val serialSpringListener = object : SimpleSpringListener() {
        override fun onSpringUpdate(spring: Spring?) {
            spring?.let {

                binding?.let { binding ->

                    if(isAdded) {

                        val origin: Double = spring.currentValue

                        binding.SerialTitle.scaleX = SpringUtil.mapValueFromRangeToRange(origin, 0.0, 1.0, 1.0, 160.0 / 256.0).toFloat()

                        binding.SerialTitle.scaleY = SpringUtil.mapValueFromRangeToRange(origin, 0.0, 1.0, 1.0, 160.0 / 256.0).toFloat()

                        binding.SerialTitle.translationY = SpringUtil.mapValueFromRangeToRange(origin, 0.0, 1.0, 0.0, OlisNumber.getPX(-11f).toDouble()).toFloat()

                        binding.SerialEdit.translationY = SpringUtil.mapValueFromRangeToRange(origin, 0.0, 1.0, 0.0, OlisNumber.getPX(7f).toDouble()).toFloat()
                    }
                }
            }
        }
    }

    private fun createSerialSpring() : Spring {

        // With pivotX at 0, the title shrinks toward its left edge instead of its center.
        binding?.SerialTitle?.let { title ->

            title.pivotX = 0f
        }

        // Tension 40 and friction 6 give a lightly damped spring that overshoots its end value
        // before settling.
        return SpringSystem.create().createSpring()
            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 6.0))
            .addListener(serialSpringListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GATool.sendEventG4Screen("RedeemCode")

        OlisNumber.initViewGroupFromXML(binding?.root)

        initSerialInput()

        binding?.SerialTitle?.pivotX = 0f

        // onDestroyView strips the spring's listeners, so the listener is attached again here for
        // each new view. setCurrentValue(0.0) starts the animation at the empty-field position.
        serialSpring.addListener(serialSpringListener).setCurrentValue(0.0)

        bindClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOcoinRedeemSerialBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {

        // Removing the listeners stops spring updates from touching the views of the destroyed
        // layout.
        serialSpring.removeAllListeners()

        binding = null

        super.onDestroyView()
    }

    companion object {
        fun newInstance(): OcoinRedeemSerialFragment {
            return OcoinRedeemSerialFragment()
        }
    }
}
