package com.alvavel.oaclient.base;

import android.support.v4.app.Fragment;

/**
 * A fragment that the activity asks first about the back key.
 */
public abstract class BackHandledFragment extends Fragment {
}
