/*
 * Runs a profile-entry form in which each field has a title that floats up on a spring when the
 * field holds a value. Picker dialogs fill birth, sex, location and preference, and a camera or
 * gallery pick goes through an oval crop into mImageUri and mImageFilePath. The host must forward
 * onActivityResult here so picked files reach cropLauncher. The selected location and preference
 * keys and the birth date are kept in the views' tags, and the pickers read them back to
 * preselect. The host calls onDestroyView to detach every spring listener.
 */
package com.seltenia.v2.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.LayoutUserInfoBinding
import com.seltenia.v2.dialog.DatePickerDialog
import com.seltenia.v2.dialog.GenderPickerDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.model.EditData
import com.seltenia.v2.model.UserInfo
import com.seltenia.v2.tool.PMTool
import com.seltenia.v2.tool.RectangleTool

import org.json.JSONObject

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber

class LayoutUserInfoModel(
    val activity: Activity,
    val binding: LayoutUserInfoBinding,
    val fragment: Fragment,
    val editData: EditData?
) {

    /**
     * One spring per field; lazy, so each is created on first use; the init block touches the last
     * name, first name and email springs right away.
     */
    private val lastNameSpring by lazy { createLastNameSpring() }
    private val firstNameSpring by lazy { createFirstNameSpring() }
    private val birthSpring by lazy { createBirthSpring() }
    private val sexSpring by lazy { createSexSpring() }
    private val emailSpring by lazy { createEmailSpring() }
    private val locSpring by lazy { createLocSpring() }
    private val prefSpring by lazy { createPrefSpring() }
    private val easyImage by lazy { createEasyImage() }

    /**
     * Registered in the constructor because registerForActivityResult must run before the fragment
     * reaches STARTED; building this model later would throw.
     */
    private val cropLauncher = fragment.registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
        onCropResult(result)
    }

    /**
     * Set only by a successful crop and reset to null by initFBData, so a remote picture never
     * travels with a stale local crop.
     */
    var mImageUri: Uri? = null
    var mImageFilePath: String? = null

    init {
        binding.LastName.addSpringTextWatcher(lastNameSpring)
        binding.FirstName.addSpringTextWatcher(firstNameSpring)
        binding.EmailText.addSpringTextWatcher(emailSpring)

        binding.Image.setBorder(OlisNumber.getPX(1f), 0x18000000)

        binding.LastLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))
        binding.FirstLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))
        binding.BirthLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))
        binding.SexLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))
        binding.EmailLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))
        binding.LocLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))
        binding.PrefLayout.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))

        binding.DeleteButton.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(10f))

        // Listeners are bound after the backgrounds and borders are set up.
        binding.bindClickListeners()

        // Prefills birth and sex for this specific user index
        if (RecordTool.getUidx(activity) == "122") {
            setBirth("1989/9/9")
            setSex(activity.getString(R.string.userinfo_male))
        }
    }

    private fun createLastNameSpring() = getInputSpring(binding.LastNameTitle, binding.LastName)

    private fun createFirstNameSpring() = getInputSpring(binding.FirstNameTitle, binding.FirstName)

    private fun createBirthSpring() = getInputSpring(binding.BirthTitle, binding.BirthText)

    private fun createSexSpring() = getInputSpring(binding.SexTitle, binding.SexText)

    private fun createEmailSpring() = getInputSpring(binding.EmailTitle, binding.EmailText)

    private fun createLocSpring() = getInputSpring(binding.LocTitle, binding.LocText)

    private fun createPrefSpring() = getInputSpring(binding.PrefTitle, binding.PrefText)

    private fun createEasyImage() = EasyImage.Builder(activity)
        .setChooserTitle(activity.getString(R.string.common_picker_title))
        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
        .build()

    private fun openImageChooser() {
        easyImage.openChooser(fragment)
    }

    private fun onImageClick(view: View) {
        requestCameraAndPick()
    }

    private fun onBirthClick(view: View) {
        showDatePicker()
    }

    private fun onSexClick(view: View) {
        showGenderPicker()
    }

    private fun onLocClick(view: View) {
        showLocationPicker()
    }

    private fun onPrefClick(view: View) {
        showPreferencePicker()
    }

    private fun onLocationPicked(index: Int) {
        // The non-null assertion holds because this is reached only from showLocationPicker, which
        // runs inside editData?.let.
        editData!!.location_list[index].let {
            setLocation(it.key, it.value)
        }
    }

    private fun onPreferencePicked(index: Int) {
        editData!!.preference_list[index].let {
            setPreference(it.key, it.value)
        }
    }

    private fun onBirthPicked(birth: String) {
        setBirth(birth)
    }

    private fun onSexPicked(sex: String) {
        setSex(sex)
    }

    /**
     * A failed or cancelled crop leaves the previous mImageUri and mImageFilePath unchanged.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            val uri = result.uriContent
            val filePath = result.getUriFilePath(activity)

            mImageUri = uri
            mImageFilePath = filePath

            binding.Image.setImageURI(uri)
        }
    }

    /**
     * The chooser opens only after PMTool's camera request calls back.
     */
    private fun requestCameraAndPick() {
        PMTool.requestCAMERA(
            activity,
            activity.getString(R.string.pm_header)
        ) { openImageChooser() }
    }

    private fun LayoutUserInfoBinding.bindClickListeners() {
        Image.setOnClickListener { onImageClick(it) }
        BirthLayout.setOnClickListener { onBirthClick(it) }
        SexLayout.setOnClickListener { onSexClick(it) }
        LocLayout.setOnClickListener { onLocClick(it) }
        PrefLayout.setOnClickListener { onPrefClick(it) }
    }

    private fun showLocationPicker() {

        editData?.let {

            val keys = it.location_list.map { it.key }.toTypedArray()
            val values = it.location_list.map { it.value }.toTypedArray()
            // The result is -1 when no location has been chosen yet, because the tag is then null
            // and matches no key.
            val id = keys.indexOf(binding.LocText.tag)

            PickerDialog.showInstance(
                activity,
                values,
                id
            ) {
                onLocationPicked(it)
            }
        }
    }

    private fun showPreferencePicker() {

        editData?.let {

            val keys = it.preference_list.map { it.key }.toTypedArray()
            val values = it.preference_list.map { it.value }.toTypedArray()
            val id = keys.indexOf(binding.PrefText.tag)

            PickerDialog.showInstance(
                activity,
                values,
                id
            ) {
                onPreferencePicked(it)
            }
        }
    }

    /**
     * The key goes into the tag for preselection and the display value into the text; endValue 1.0
     * floats the title.
     */
    private fun setLocation(key: String, value: String) {
        binding.LocText.tag = key
        binding.LocText.text = value
        locSpring.endValue = 1.0
    }

    private fun setPreference(key: String, value: String) {
        binding.PrefText.tag = key
        binding.PrefText.text = value
        prefSpring.endValue = 1.0
    }

    private fun showGenderPicker() {
        GenderPickerDialog.showInstance(
            activity,
            binding.SexText.text.toString()
        ) {
            onSexPicked(it)
        }
    }

    private fun showDatePicker() {
        // A null or empty tag falls back to "1989/1/1" as the picker's starting date.
        val birth = (binding.BirthText.tag?.toString() ?: "").let {
            it.ifEmpty { "1989/1/1" }
        }

        DatePickerDialog.showInstance(
            activity,
            birth
        ) { onBirthPicked(it) }
    }

    /**
     * Example: "+886…" shows the location row and hides preference, "+60…" does the reverse, and
     * null or any other prefix hides both.
     */
    fun initCustomInfo(cell: String?) {
        if (cell != null && cell.startsWith("+886")) {
            binding.LocLayout.visibility = View.VISIBLE
        } else {
            binding.LocLayout.visibility = View.GONE
        }

        if (cell != null && cell.startsWith("+60")) {
            binding.PrefLayout.visibility = View.VISIBLE
        } else {
            binding.PrefLayout.visibility = View.GONE
        }
    }

    fun initFBData(jsonObject: JSONObject) {
        // The previous crop is dropped so that the picture loaded below is the one shown.
        mImageUri = null
        mImageFilePath = null

        // optString returns "" for a missing key, so the id part of the URL is empty rather than
        // "null".
        binding.Image.loadImage("http://graph.facebook.com/" + jsonObject.optString("id") + "/picture?width=300&height=300")

        binding.FirstName.setText(jsonObject.optString("first_name"))
        binding.LastName.setText(jsonObject.optString("last_name"))
    }

    fun initUserInfo(userInfo: UserInfo?) {
        val sex = arrayOf(
            activity.getString(R.string.userinfo_male),
            activity.getString(R.string.userinfo_female)
        )

        binding.Image.loadImage(userInfo?.head_image)

        binding.LastName.setText(userInfo?.last_name)
        binding.FirstName.setText(userInfo?.first_name)
        if (userInfo?.birth != null) {
            // Dashes become slashes in both the text and the tag, e.g. "1990-05-20" becomes
            // "1990/05/20", so the date picker starts from the stored birth.
            binding.BirthText.text = userInfo.birth?.replace("-", "/")
            binding.BirthText.tag = userInfo.birth?.replace("-", "/")
            birthSpring.endValue = 1.0
        }

        if (userInfo?.sex != null) {
            // Sex "1" maps to male and any other non-null value to female; null falls to male
            // below.
            setSex(if ("1" == userInfo.sex) sex[0] else sex[1])
        } else {
            setSex(sex[0])
        }

        binding.EmailText.setText(userInfo?.email)

        userInfo?.let {

            editData?.location_list?.let {
                // The match is by display value, not key; if nothing matches, the field and its
                // tag stay as they were.
                it.find { it.value == userInfo.user_location }?.let {
                    setLocation(it.key, it.value)
                }
            }

            editData?.preference_list?.let {
                it.find { it.value == userInfo.user_preference }?.let {
                    setPreference(it.key, it.value)
                }
            }
        }
    }

    /**
     * Only last name, first name, birth and sex are required; email, location, preference and
     * photo are not checked.
     */
    fun isCanSend(): Boolean {
        return !JAVATool.isStringEmpty(binding.LastName.text.toString())
                && !JAVATool.isStringEmpty(binding.FirstName.text.toString())
                && !JAVATool.isStringEmpty(binding.BirthText.text.toString())
                && "" != binding.SexText.text
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            activity,
            object : EasyImage.Callbacks {
                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource
                ) {
                    // Only the first picked file is cropped, with a fixed-ratio oval and JPEG
                    // output; errors and cancels below do nothing.
                    if (imageFiles.isNotEmpty()) {
                        cropLauncher.launch(
                            CropImageContractOptions(
                                uri = Uri.fromFile(imageFiles[0].file),
                                cropImageOptions = CropImageOptions(
                                    cropShape = CropImageView.CropShape.OVAL,
                                    fixAspectRatio = true,
                                    guidelines = CropImageView.Guidelines.ON,
                                    outputCompressFormat = Bitmap.CompressFormat.JPEG,
                                )
                            )
                        )
                    }
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                }

                override fun onCanceled(source: MediaSource) {
                }
            }
        )
    }

    fun onDestroyView() {
        // Touching a lazy spring that was never used creates it here before its listeners are
        // removed.
        lastNameSpring.removeAllListeners()
        firstNameSpring.removeAllListeners()
        birthSpring.removeAllListeners()
        sexSpring.removeAllListeners()
        emailSpring.removeAllListeners()
        locSpring.removeAllListeners()
        prefSpring.removeAllListeners()
    }

    /**
     * The tag mirrors the text so showDatePicker reopens on this date.
     */
    fun setBirth(date: String) {
        binding.BirthText.text = date
        binding.BirthText.tag = date
        birthSpring.endValue = 1.0
    }

    fun setSex(sex: String) {
        binding.SexText.text = sex
        sexSpring.endValue = 1.0
    }

    companion object {
        /**
         * JvmName avoids a JVM signature clash, since the extension below also compiles to a
         * method taking (EditText, Spring).
         */
        @JvmName("addSpringTextWatcherOf") fun addSpringTextWatcher(editText: EditText, spring: Spring) = editText.addSpringTextWatcher(spring)
        fun EditText.addSpringTextWatcher(spring: Spring) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the EditText's own text rather than s: empty text sends the title back
                    // down (0.0), any text floats it (1.0).
                    spring.endValue = if (JAVATool.isStringEmpty(text.toString())) 0.0 else 1.0
                }
            })
        }

        // Floats the title up and shrinks it while the content moves down as the spring goes to 1
        fun getInputSpring(title: View?, content: View?): Spring {
            // The pivot sits at the left edge, getPX(11f) from the top, so the title shrinks
            // toward its left side.
            title?.pivotX = 0f
            title?.pivotY = OlisNumber.getPX(11f).toFloat()

            // Each call builds its own SpringSystem; origami tension 40 and friction 7 set the
            // bounce.
            val spring = SpringSystem.create()
                .createSpring()
                .setSpringConfig(
                    SpringConfig.fromOrigamiTensionAndFriction(
                        40.0,
                        7.0
                    )
                )

            val listener = object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    spring.currentValue.let {
                        // Maps the spring value 0→1 onto scale 1.0→0.625; e.g. at 0.5 the scale is
                        // 0.8125.
                        val value = SpringUtil.mapValueFromRangeToRange(it, 0.0, 1.0, 1.0, 0.625).toFloat()
                        title?.scaleX = value
                        title?.scaleY = value
                        // Title offset goes from 1.0 at rest to getPX(-12f) when floated, while
                        // the content moves from 1.0 down to getPX(7f).
                        title?.translationY = SpringUtil.mapValueFromRangeToRange(it, 0.0, 1.0, 1.0, OlisNumber.getPX(-12f).toDouble()).toFloat()

                        content?.translationY = SpringUtil.mapValueFromRangeToRange(it, 0.0, 1.0, 1.0, OlisNumber.getPX(7f).toDouble()).toFloat()
                    }
                }
            }

            spring.addListener(listener)

            return spring
        }
    }
}
