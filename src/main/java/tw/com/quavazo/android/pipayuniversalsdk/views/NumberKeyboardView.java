/*
 * Assembles a number pad of twelve NumberKeyView keys from one layout and routes their presses to
 * a shared destination. There are three routes. With setTarget, each key edits an EditText itself;
 * setOnClickListener gives one listener to the ten digit keys; and setCustomerKeyInputHandle sends
 * digit strings and delete requests to an IkeyboardInputHandle. Each key holds a single listener,
 * so the call made last decides where that key's input goes, and any listener stops the key's own
 * editing of the target.
 */
package tw.com.quavazo.android.pipayuniversalsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.callback.IkeyboardInputHandle;

public class NumberKeyboardView extends LinearLayout{

    public NumberKeyView oneKey;
    public NumberKeyView twoKey;
    public NumberKeyView threeKey;
    public NumberKeyView fourKey;
    public NumberKeyView fiveKey;
    public NumberKeyView sixKey;
    public NumberKeyView sevenKey;
    public NumberKeyView eightKey;
    public NumberKeyView nineKey;
    public NumberKeyView zeroKey;
    public NumberKeyView backspaceKey;
    public NumberKeyView emptyKey;

    /**
     * Receives digit and delete events once set through setCustomerKeyInputHandle; while it is
     * null, those events are dropped.
     */
    public IkeyboardInputHandle inputHandle;

    public final Context context;
    /**
     * Keeps the EditText that setTarget handed to each key; the keys read their own copies, not
     * this field.
     */
    public EditText target;


    /**
     * Forwards one digit string; the listeners that setCustomerKeyInputHandle installs call this.
     */
    public final void notifyInput(@NonNull String num) {
        if (inputHandle != null) {
            inputHandle.inputKeyboardNum(num);
        }
    }

    public final void notifyDelete() {
        if (inputHandle != null) {
            inputHandle.delKeyNum();
        }
    }


    public NumberKeyboardView(Context context) {
        super(context);
        this.context = context;
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_pisdk_number_keyboard_new, this);
        ll.setOrientation(VERTICAL);
    }

    /**
     * Used when inflating from XML; initViews inflates the layout and looks up every key.
     */
    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);

    }

    /**
     * Installs listeners on all eleven active keys, replacing any set before, so from here on the
     * keys no longer write into the target. Passing null still installs them, and presses are then
     * ignored.
     */
    public void setCustomerKeyInputHandle(IkeyboardInputHandle inputHandle) {
        this.inputHandle = inputHandle;
        //number
        oneKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("1");
            }
        });

        twoKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("2");
            }
        });

        threeKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("3");
            }
        });

        fourKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("4");
            }
        });

        fiveKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("5");
            }
        });

        sixKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("6");
            }
        });

        sevenKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("7");
            }
        });

        eightKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("8");
            }
        });

        nineKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("9");
            }
        });

        zeroKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInput("0");
            }
        });

        //backspace
        backspaceKey.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // The backspace key sends no string, only a delete call.
                notifyDelete();
            }
        });
    }

    /**
     * Replaces only the backspace listener, so calling it after setCustomerKeyInputHandle sends
     * deletes elsewhere while digits still go to the handle.
     */
    public void setOnBackSpaceClickListener(OnClickListener listener) {
        backspaceKey.setOnClickListener(listener);
    }

    /**
     * Each key keeps its own reference. The empty key gets none, so it never edits the field.
     */
    public void setTarget(EditText target) {
        this.target = target;
        oneKey.setTarget(target);
        twoKey.setTarget(target);
        threeKey.setTarget(target);
        fourKey.setTarget(target);
        fiveKey.setTarget(target);
        sixKey.setTarget(target);
        sevenKey.setTarget(target);
        eightKey.setTarget(target);
        nineKey.setTarget(target);
        zeroKey.setTarget(target);
        backspaceKey.setTarget(target);
    }

    /**
     * Shares one listener across the ten digit keys instead of the keyboard's own click handling.
     * The backspace and empty keys are left out, and the listener receives the key's inner button
     * as its View.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        oneKey.setOnClickListener(listener);
        twoKey.setOnClickListener(listener);
        threeKey.setOnClickListener(listener);
        fourKey.setOnClickListener(listener);
        fiveKey.setOnClickListener(listener);
        sixKey.setOnClickListener(listener);
        sevenKey.setOnClickListener(listener);
        eightKey.setOnClickListener(listener);
        nineKey.setOnClickListener(listener);
        zeroKey.setOnClickListener(listener);
    }

    public void setOnBackClickListener(NumberKeyView.BackClickListener backClickListener){
        if(backspaceKey !=null){
            backspaceKey.setBackClickListener(backClickListener);
        }
    }

    public final void initViews(AttributeSet attrs) {
        // Inflating with this view as parent returns this view, so the cast and the vertical
        // orientation apply to the keyboard itself.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_pisdk_number_keyboard_new, this);
        ll.setOrientation(VERTICAL);

        // Each key is found by id in the inflated layout, so the layout must hold every id used
        // here; a missing id leaves that field null.
        oneKey = findViewById(R.id.num_1);
        twoKey = findViewById(R.id.num_2);
        threeKey = findViewById(R.id.num_3);
        fourKey = findViewById(R.id.num_4);
        fiveKey = findViewById(R.id.num_5);
        sixKey = findViewById(R.id.num_6);
        sevenKey = findViewById(R.id.num_7);
        eightKey = findViewById(R.id.num_8);
        nineKey = findViewById(R.id.num_9);
        zeroKey = findViewById(R.id.num_0);
        backspaceKey = findViewById(R.id.backspace);
        emptyKey = findViewById(R.id.empty);

    }


}
