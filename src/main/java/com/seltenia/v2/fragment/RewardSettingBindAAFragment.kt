/*
 * Lets the user link an account for one reward program, described by the RewardSettingList passed
 * in the arguments. onViewCreated fills the titles and logo from that object, hooks up the text
 * field and buttons, and sets the send button's starting state. Typing updates the input spring's
 * end value (1.0 for non-empty text, 0.0 otherwise) and enables the send button by text length.
 * Sending posts the typed account with the program's _reward. An accepted response shows the
 * server message in a dialog whose callback pops back to RewardSettingFragment.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.R
import com.seltenia.databinding.FragmentRewardSettingBindAaBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.login.LayoutUserInfoModel
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.tool.RectangleTool
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingBindAAFragment : SelteniaFragment() {
	private var binding: FragmentRewardSettingBindAaBinding? = null
	/**
	 * Built on first read from the current AccountTitle and Account views, so the first read
	 * should happen while binding is set.
	 */
	private val inputSpring = lazy {
		LayoutUserInfoModel.getInputSpring(binding?.AccountTitle, binding?.Account)
	}
	/**
	 * Null when the fragment was made without newInstance; then titles and logo stay unset and
	 * send does nothing.
	 */
	private val rewardSettingList = lazy {
		arguments?.getParcelable<RewardSettingList>("rewardSettingList")
	}

	private fun getInputSpring() =
			inputSpring.value

	private fun getRewardSettingList() =
			rewardSettingList.value

	private fun setupViews() {
		binding?.apply {
			AccountLayout.background = RectangleTool.getRectangleView(
					0xff333333.toInt(),
					OlisNumber.getPX(16f)
			)
			Account.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
						s: CharSequence,
						start: Int,
						count: Int,
						after: Int
				) {
				}

				override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
					// For example, "a" gives 1.0 and clearing the field gives 0.0.
					getInputSpring()?.endValue = if (!JAVATool.isStringEmpty(Account.text.toString())) {
						1.0
					} else {
						0.0
					}
					updateSendButton()
				}

				override fun afterTextChanged(s: Editable) {
				}

			})
			getRewardSettingList()?.apply {
				NavTitle.text = getString(R.string.reward_setting_connect) + " ${name}"
				Title.text = getString(R.string.reward_setting_connect_seltenia,
						name
				)
				Logo.loadImage(logo)
			}
		}
	}

	private fun send() {
		// This gate only needs non-empty text, while updateSendButton separately requires a length
		// of 10 or 16.
		if (getInputSpring()?.endValue == 1.0) {
			binding?.apply {
				getRewardSettingList()?.apply {
					NewAPI.bindRewardAccount(
							requireActivity(),
							_reward,
							Account.text.toString(),
							object : HttpListenerAdapter() {
								override fun onSuccess(data: JSONObject?, log: String?) {
									super.onSuccess(data, log)
									// Drops the reply if the fragment was detached while the
									// request ran.
									if (!isAdded) {
										return
									}
									if (JsonTool.isJsonCode500(data)) {
										// Passing false as the last argument sits alongside the
										// callback that pops the back stack once the dialog is
										// handled.
										SelteniaAlertDialog.showInstance(activity, data?.optString("msg"), { popToRewardSettings(this@RewardSettingBindAAFragment) }, false)
									}
								}
							}
					)
				}
			}
		}
	}

	private fun close() {
		requireActivity().onBackPressedDispatcher.onBackPressed()
	}

	private fun updateSendButton() {
		binding?.apply {
			// Only lengths 10 and 16 enable Send; for example, 11 characters or an empty field
			// disable it.
			if ((Account.text?.length == 10 || Account.text?.length == 16)) {
				Send.enable()
			} else {
				Send.disable()
			}
		}
	}

	private fun setupClickListeners() {
		binding?.apply {
			Close.setOnClickListener {
				close()
			}
			Send.setOnClickListener {
				send()
			}
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = FragmentRewardSettingBindAaBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroy() {
		// Cleared in onDestroy rather than onDestroyView, and the spring's listeners are removed
		// afterwards.
		binding = null
		getInputSpring()?.removeAllListeners()
		super.onDestroy()
	}

	override fun onViewCreated(
			view: View,
			savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		OlisNumber.initViewGroupFromXML(view)
		setupViews()
		setupClickListeners()
		// Run once here so the button matches the empty field before any typing.
		updateSendButton()
	}

	companion object {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @return A new instance of fragment RewardSettingBindAAFragment.
		 */
		fun newInstance(rewardSettingList: RewardSettingList) =
				RewardSettingBindAAFragment().apply {
					// Saved under the same key the lazy rewardSettingList reads back.
					arguments = Bundle().apply {
						putParcelable("rewardSettingList", rewardSettingList)
					}
				}

		private fun popToRewardSettings(rewardSettingBindAAFragment: RewardSettingBindAAFragment) {
			// Flag 0 pops every entry above the one named after RewardSettingFragment and leaves
			// that entry on top. If no entry has that name, nothing is popped.
			rewardSettingBindAAFragment.activity?.supportFragmentManager?.popBackStackImmediate(
					RewardSettingFragment::class.java.name,
					0
			)
		}
	}
}
