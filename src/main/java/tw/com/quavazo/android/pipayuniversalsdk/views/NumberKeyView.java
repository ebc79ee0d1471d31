/*
 * Builds one key of an on-screen number pad from a layout, showing either a text button for a
 * digit or an image button for backspace, depending on which styled attribute is set. Both buttons
 * use raw touch listeners rather than click handling. A digit is typed on finger-down. Backspace
 * deletes one character on release, clears the whole field after a 700 ms hold, and deletes as the
 * finger drags. Each action goes to the listener from setOnClickListener when one is set,
 * otherwise straight into the target EditText; the two listeners share the pressed flag and the
 * down coordinates.
 */
package tw.com.quavazo.android.pipayuniversalsdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import tw.com.quavazo.android.pipayuniversalsdk.R;

public class NumberKeyView extends LinearLayout{

    /**
     * The default key handling writes into this field directly; while it is null and no click
     * listener is set, presses change no text.
     */
    public EditText target;

    public Button numberButton;
    public ImageButton imageButton;

    /**
     * When set, this listener replaces the default editing of target, and it receives the inner
     * button, not this view, as its argument.
     */
    public OnClickListener clickListener;

    /**
     * True from finger-down until release, cancel, a drag past the threshold or the long-press
     * clear; the backspace release and the long-press task act only while it is still true.
     */
    public boolean touchPressed = false;

    /**
     * Finger-down position in the button's own coordinates, used to measure drag distance; the
     * backspace drag moves it forward after each deletion.
     */
    public float downX;
    public float downY;

    /**
     * The text a digit key appends, taken from the text attribute, or the marker "backspace" when
     * the key was built from the src attribute; it stays null if neither attribute is present.
     */
    public String keyValue;
    public Context context;


    /**
     * Sets up the button fields and touch handling through initFromAttributes with no attributes.
     */
    public NumberKeyView(Context context) {
        super(context);

        this.context = context;

        initFromAttributes(null);
    }

    /**
     * Used when inflating from XML, where attrs supplies the text or src attribute that decides
     * the key type.
     */
    public NumberKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initFromAttributes(attrs);
    }



    /**
     * Stores the listener instead of registering it with the view, because the inner buttons
     * consume all touches and call it themselves.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public void setBackClickListener(BackClickListener backClickListener){
    }

    public void setTarget(EditText target){
        this.target = target;
    }

    public void initFromAttributes(AttributeSet attrs) {
        // Inflates with this view as parent, so the two buttons become children and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_pisdk_number_key_new, this);

        numberButton = findViewById(R.id.bt_dialing_key);
        imageButton = findViewById(R.id.ibt_dialing_key);

        // With null attrs, as from the single-argument constructor, no attribute has a value, so
        // both buttons stay visible and keyValue stays null.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.NumberKeyView, 0, 0);

        // Text takes precedence over src when both are set, and the unused button is set to GONE
        // so only one takes space in the layout.
        if (typedArray.hasValue(R.styleable.NumberKeyView_text)) {
            keyValue = typedArray.getString(R.styleable.NumberKeyView_text);
            numberButton.setText(keyValue);
            imageButton.setVisibility(GONE);
        }else if (typedArray.hasValue(R.styleable.NumberKeyView_src)) {
            keyValue = "backspace";
            imageButton.setImageResource(R.drawable.ic_backspace);
            numberButton.setVisibility(GONE);
        }

        // The TypedArray is recycled once read and must not be used after this.
        typedArray.recycle();

        numberButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning true at the end consumes every event, so the button's own click
                // handling never runs and input comes only from this listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchPressed = false;
                    numberButton.setBackgroundColor(Color.TRANSPARENT);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Input fires on finger-down, not on release, so a press that then slides away
                    // has already typed its digit. For example, with keyValue "7" and target "12",
                    // the target becomes "127" with the cursor at the end.
                    downX = event.getX();
                    downY = event.getY();
                    touchPressed = true;
                    playPressAnimation(numberButton);
                    if (clickListener != null) {
                        clickListener.onClick(numberButton);
                    } else {
                        if (target != null) {
                            if (target != null) {
                                try {
                                    target.setText(target.getText()+keyValue);
                                    target.setSelection(target.getText().length());
                                    target.requestFocus();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Here a drag only resets the pressed look. More than 30 px in either axis
                    // counts as leaving the key, so 31 px sideways with 5 px down is enough.
                    float offsetX = Math.abs(downX - event.getX());
                    float offsetY = Math.abs(downY - event.getY());

                    boolean outOfSide = offsetX > 30 || offsetY > 30;

                    if (outOfSide) {
                        touchPressed = false;
                        numberButton.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                return true;
            }
        });

        imageButton.setOnTouchListener(new OnTouchListener() {
            public Runnable pendingRunnable;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The deletion happens only if touchPressed survived, so a release after a
                    // long-press clear or a drag does not delete again.
                    if (touchPressed) {
                        touchPressed = false;
                        if (clickListener != null) {
                            clickListener.onClick(imageButton);
                        } else {
                            if (target != null) {
                                //如果是BackSpace鍵盤
                                if ("backspace".equals(keyValue)) {
                                    // Only the last character is removed, whatever the cursor
                                    // position, and the cursor then moves to the end; empty text
                                    // is left as it is.
                                    CharSequence currentValues = target.getText().toString();
                                    if (currentValues.length() > 0) {
                                        target.setText(currentValues.subSequence(0, currentValues.length() - 1));
                                        target.setSelection(target.getText().length());
                                    }
                                }
                            }
                        }
                    }

                    // Removing the pending task here stops a hold shorter than 700 ms from
                    // clearing the field later.
                    if (pendingRunnable != null) {
                        imageButton.removeCallbacks(pendingRunnable);
                    }
                    imageButton.setBackgroundColor(Color.TRANSPARENT);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture cleans up like a release but never deletes.
                    touchPressed = false;
                    if (pendingRunnable != null) {
                        imageButton.removeCallbacks(pendingRunnable);
                    }
                    imageButton.setBackgroundColor(Color.TRANSPARENT);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    touchPressed = true;
                    playPressAnimation(imageButton);

                    // The task clears the whole target only if the key is still pressed 700 ms
                    // after finger-down and is the backspace key. Setting touchPressed false first
                    // keeps the later release from deleting one more character.
                    pendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (touchPressed && target != null) {
                                //是BackSpace鍵盤
                                if ("backspace".equals(keyValue)) {
                                    touchPressed = false;
                                    //target 內容不為空，再清除
                                    if (target.getText().toString().length() > 0) {
                                        target.setText("");
                                        if (target != null) {
                                            target.setSelection(target.getText().length());
                                        }
                                    }
                                }
                            }
                        }
                    };
                    imageButton.postDelayed(pendingRunnable, 700);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float offsetX = Math.abs(downX - event.getX());
                    float offsetY = Math.abs(downY - event.getY());

                    // Each time the finger gets more than 20 px from the reference point, one
                    // character is removed and the reference moves to the current point, so a
                    // straight drag of 45 px deletes two characters. These deletions ignore
                    // clickListener and keyValue.
                    boolean outOfSide = offsetX > 20 || offsetY > 20;

                    if (outOfSide) {
                        touchPressed = false;
                        imageButton.setBackgroundColor(Color.TRANSPARENT);
                        downX = event.getX();
                        downY = event.getY();
                        if (target != null) {
                            CharSequence currentValues = target.getText().toString();
                            if (currentValues.length() > 0) {
                                target.setText(currentValues.subSequence(0, currentValues.length() - 1));
                                target.setSelection(target.getText().length());
                            }
                        }
                    }
                }

                return true;
            }
        });
    }

    /**
     * Both scale animations pivot on the view's centre and, being in one set that shares its
     * interpolator, run together over 200 ms, since the set applies its duration to each child.
     */
    public final void playPressAnimation(View v) {
        int duration = 200;
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation zoomInAnimation = new ScaleAnimation(0.8F, 1.8F, 0.8F, 1.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ScaleAnimation zoomOutAnimation = new ScaleAnimation(1.8F, 0.8F, 1.8F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        animationSet.addAnimation(zoomInAnimation);
        animationSet.addAnimation(zoomOutAnimation);
        animationSet.setDuration(duration);
        animationSet.setStartTime(100);

        v.startAnimation(animationSet);
    }

    public interface BackClickListener{
    }
}
