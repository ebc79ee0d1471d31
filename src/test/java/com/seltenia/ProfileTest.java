/*
 * Drives the My tab from a fresh sign-up through the profile editor, the account deletion form and
 * the e-invoice barcode binding. Each test starts through onMy with its own phone number, so no
 * two tests share a member. Outcomes are checked three ways: in visible texts and alerts, in which
 * fragments the activity still holds, and in the server log or the kept UserInfo.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.DatePicker;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.fragment.DeleteUserFragment;
import com.seltenia.v2.fragment.EditUserInfoFragment;
import com.seltenia.v2.fragment.EinvoiceBindFragment;
import com.seltenia.v2.model.UserInfo;
import com.seltenia.v2.tool.Singleton;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The member's profile with an avatar, the account's deletion request and the e-invoice mobile barcode, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void theEditedProfileWithAnAvatarShowsOnTheMyTab() throws Exception {
        NewMainActivity app = onMy("912000441");
        // This is the name that sign-up gives; the edit below changes only the first name.
        assertEquals("Mei Chen", StartApp.text(app, "Name"));
        StartApp.play("tap:ProfileLayout", "type:FirstName=Lin", "tap:BirthLayout");
        ((DatePicker) StartApp.find(StartApp.top(), "DatePicker")).updateDate(1990, 4, 12);
        StartApp.play("tap:Confirm", "tap:SexLayout", "tap:Male", "type:EmailText=lin@example.com", "tap:Image", "press:Allow");
        // The gallery hands back a photo; the cropper (it sizes the photo through EGL, which the JVM host lacks) hands it back square.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 300x300 JPEG at quality 90 gives the gallery result a real file to point at.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivered to the activity as if the gallery had returned RESULT_OK with the photo's file
        // URI.
        shadowOf(app).receiveResult(StartApp.left(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartApp.settle(1500);
        Activity crop = StartApp.top();
        assertTrue(crop instanceof CropImageActivity);
        // The same file serves as both original and cropped URI, with no error and a sample size
        // of 1. Setting the result before finish() hands it back to the app as a successful crop.
        crop.setResult(Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null, new float[0], new Rect(), 0, new Rect(), 1)));
        crop.finish();
        // The short wait lets the crop result reach the form before Send is tapped.
        StartApp.play("wait:500", "tap:Send", "tap:Confirm");
        // Back on My, reloaded from the server (user/setting): the new name and the uploaded avatar.
        assertFalse(StartApp.holds(app, EditUserInfoFragment.class));
        assertEquals("Lin Chen", StartApp.text(app, "Name"));
        UserInfo kept = Singleton.INSTANCE.getUserInfo();
        // The URL must start with the api base plus "upload/". That shows the photo was uploaded
        // rather than kept as a local file URI.
        assertTrue(kept.head_image.startsWith(System.getProperty("seltenia.api") + "upload/"));
        // The three fields are joined with spaces so that one assertion covers them all. The 1 is
        // what the Male choice above yields.
        assertEquals("1990-5-12 1 lin@example.com", kept.birth + " " + kept.sex + " " + kept.email);
    }

    @Test
    public void aProfileWithoutAFirstNameIsNotSent() throws Exception {
        NewMainActivity app = onMy("912000442");
        // Typing an empty value clears the required first name.
        StartApp.play("tap:ProfileLayout", "type:FirstName=", "tap:Send");
        assertTrue(StartApp.shows("Please fill in all required fields."));
        StartApp.play("tap:Confirm", "back");
        // After the alert and going back, the unchanged name shows that nothing was saved.
        assertEquals("Mei Chen", StartApp.text(app, "Name"));
    }

    @Test
    public void aDeletionRequestShowsTheServersAnswerAndGoesBackToMain() throws Exception {
        NewMainActivity app = onMy("912000443");
        StartApp.play("tap:ProfileLayout", "tap:DeleteButton");
        // The sign-up phone 912000443 is shown as 0912-000-443: a leading 0 is added, and dashes
        // follow the fourth and seventh digits.
        assertEquals("0912-000-443", StartApp.text(app, "SelteniaMember"));
        StartApp.play("type:EmailText=mei@example.com", "tap:CheckLayout", "tap:Submit");
        assertTrue(sentDeletion(app));
        assertTrue(StartApp.shows("We have your request. We will write to mei@example.com within 7 days."));
        StartApp.play("tap:Confirm");
        assertFalse(StartApp.holds(app, DeleteUserFragment.class));
        assertFalse(StartApp.holds(app, EditUserInfoFragment.class));
        // Both fragments are gone and the My tab is visible, so confirming pops back past the edit
        // screen as well.
        assertTrue(StartApp.find(app, "TabMy").isShown());
    }

    @Test
    public void aDeletionRequestWithoutAnEmailIsNotSent() throws Exception {
        // Only the email is left out; the box is ticked.
        assertDeletionNotSent("912000449", "tap:CheckLayout", "tap:Submit");
    }

    @Test
    public void aDeletionRequestWithoutTheBoxTickedIsNotSent() throws Exception {
        // Only the tick is left out; the email is filled.
        assertDeletionNotSent("912000448", "type:EmailText=mei@example.com", "tap:Submit");
    }

    /** A new member fills the deletion form with those steps: the form stays open and nothing reaches the server. */
    private static void assertDeletionNotSent(String phone, String... steps) throws Exception {
        NewMainActivity app = onMy(phone);
        StartApp.play("tap:ProfileLayout", "tap:DeleteButton");
        // The varargs steps go straight to play, so each caller chooses which fields to fill.
        StartApp.play(steps);
        assertTrue(StartApp.holds(app, DeleteUserFragment.class));
        assertFalse(sentDeletion(app));
    }

    @Test
    public void aDeletionRequestWithAWrongEmailIsRefused() throws Exception {
        NewMainActivity app = onMy("912000445");
        // The address has no @, and the refusal comes as an alert that leaves the form open.
        StartApp.play("tap:ProfileLayout", "tap:DeleteButton", "type:EmailText=mei.example.com", "tap:CheckLayout", "tap:Submit");
        assertTrue(StartApp.shows("Please check your e-mail address."));
        StartApp.play("tap:Confirm");
        assertTrue(StartApp.holds(app, DeleteUserFragment.class));
    }

    @Test
    public void aBoundMobileBarcodeShowsOnTheMyTab() throws Exception {
        NewMainActivity app = onMy("912000446");
        // The barcode is typed in lower case, and the checks below expect it upper-cased.
        StartApp.play("tap:Einvoice", "type:Einvoice=/ab12+.-", "tap:Send");
        assertFalse(StartApp.holds(app, EinvoiceBindFragment.class));
        assertEquals("Mobile barcode: /AB12+.-", StartApp.text(app, "EeinvoiceText"));
        StartApp.play("tap:Einvoice");
        assertEquals("/AB12+.-", StartApp.text(app, "Einvoice"));
    }

    @Test
    public void aMobileBarcodeOfTheWrongFormIsRefused() throws Exception {
        NewMainActivity app = onMy("912000447");
        // "/AB12" has four characters after the slash, not the seven the message asks for.
        StartApp.play("tap:Einvoice", "type:Einvoice=/AB12", "tap:Send");
        assertTrue(StartApp.holds(app, EinvoiceBindFragment.class));
        assertTrue(StartApp.shows("Invalid mobile barcode: it is a slash (/) followed by 7 letters, digits or the signs . - +"));
        StartApp.play("tap:Confirm", "back");
        // The label stays hidden because nothing was bound.
        assertFalse(app.findViewById(R.id.EeinvoiceText).isShown());
    }

    /** A new member of that number signed up, on the My tab. */
    private static NewMainActivity onMy(String phone) throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp(phone);
        StartApp.play("tap:TabMy");
        return app;
    }

    /** Whether the server has had a deletion request from this member. */
    private static boolean sentDeletion(Activity app) throws Exception {
        // Spaces surround both the path and " uid=<uid> ", so uid 12 cannot match a line for uid
        // 123, and a longer path that only begins with applyDelete does not count.
        return LocalServer.log("seltenia.server.log").lines().anyMatch(l -> l.contains("/User/applyDelete ") && l.contains(" uid=" + RecordTool.getUidx(app) + " "));
    }

}
