/*
 * Abstract fragment base that forces subclasses to implement back handling and navigation setup.
 */
package com.seltenia.View;

import androidx.fragment.app.Fragment;

public abstract class OlisFragment extends Fragment {

    abstract public boolean onBack();

    abstract public void setNavigation();
}
