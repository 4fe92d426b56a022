/*
 * Builds the last walkthrough page and starts a login from it. onCreateView inflates
 * walkthrough_6, styles seven texts (the first condensed, the last semibold, the others regular)
 * and sets the fragment itself as the button's click listener. On a click, onClick checks
 * connectivity: with a connection and no stored access token it passes the activity to
 * WalkThroughActivity.loginToFacebook, and with no connection it shows a toast.
 */
package com.lanlabex.runnery.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanlabex.runnery.R;
import com.lanlabex.runnery.WalkThroughActivity;
import com.lanlabex.runnery.utils.ConnectionStatus;
import com.lanlabex.runnery.utils.SharedPref;
import com.lanlabex.runnery.utils.ShowToastMessage;
import com.lanlabex.runnery.utils.TextTypeFace;

public class WalkThrough6Fragment extends Fragment implements View.OnClickListener {

    View rootView;

    private TextView tvText1;
    private TextView tvText2;
    private TextView tvText3;
    private TextView tvText4;
    private TextView tvText5;
    private TextView tvText6;
    private TextView tvText7;

    private Button btnFbLogin;

    public static WalkThrough6Fragment newInstance() {
        WalkThrough6Fragment f = new WalkThrough6Fragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.walkthrough_6, container, false);

        tvText1 = (TextView) rootView.findViewById(R.id.tvText1_WalkThrough6);
        TextTypeFace.setProximanovaCondensed(getActivity(), tvText1);
        tvText2 = (TextView) rootView.findViewById(R.id.tvText2_WalkThrough6);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText2);
        tvText3 = (TextView) rootView.findViewById(R.id.tvText3_WalkThrough6);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText3);
        tvText4 = (TextView) rootView.findViewById(R.id.tvText4_WalkThrough6);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText4);
        tvText5 = (TextView) rootView.findViewById(R.id.tvText5_WalkThrough6);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText5);
        tvText6 = (TextView) rootView.findViewById(R.id.tvText6_WalkThrough6);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText6);
        tvText7 = (TextView) rootView.findViewById(R.id.tvText7_WalkThrough6);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText7);

        btnFbLogin = (Button) rootView.findViewById(R.id.btnFbLogin_WalkThrough6);
        // The fragment implements View.OnClickListener, so clicks on this button arrive in onClick
        // below; this is the only view it is registered on.
        btnFbLogin.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // There are three outcomes: no connection shows the connection toast, a connection with no
        // stored token starts the login, and a connection with a stored token does nothing.
        if (ConnectionStatus.isConnectionAvailable(getActivity())) {
            // The application context reads the same preferences file the activity would, because
            // SharedPref always opens it under one fixed name.
            if (SharedPref.getFacebookAccessToken(getActivity().getApplicationContext()) == null)
                WalkThroughActivity.loginToFacebook(getActivity());

        } else {
            ShowToastMessage.showToast(getActivity(), getActivity().getString(R.string.connection_control_text));
        }
    }
}
