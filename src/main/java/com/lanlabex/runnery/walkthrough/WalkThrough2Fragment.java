/*
 * Builds the view for the second walkthrough page. onCreateView inflates walkthrough_2, looks up
 * four image views and ten text views, and styles the texts in alternating fonts through
 * TextTypeFace. The view references are kept in fields, there is no other state, and newInstance
 * creates the fragment without arguments.
 */
package com.lanlabex.runnery.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlabex.runnery.R;
import com.lanlabex.runnery.utils.TextTypeFace;

public class WalkThrough2Fragment extends Fragment {

    View rootView;

    private ImageView ivCloud3;
    private ImageView ivCloud4;
    private ImageView ivAdam2;
    private ImageView ivKadin;

    private TextView tvText1;
    private TextView tvText2;
    private TextView tvText3;
    private TextView tvText4;
    private TextView tvText5;
    private TextView tvText6;
    private TextView tvText7;
    private TextView tvText8;
    private TextView tvText9;
    private TextView tvText10;

    public static WalkThrough2Fragment newInstance() {
        WalkThrough2Fragment f = new WalkThrough2Fragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, so the fragment container can add the returned root itself.
        rootView = inflater.inflate(R.layout.walkthrough_2, container, false);

        ivCloud3 = (ImageView) rootView.findViewById(R.id.cloud3_WalkThrough2);
        ivCloud4 = (ImageView) rootView.findViewById(R.id.cloud4_WalkThrough2);
        ivAdam2 = (ImageView) rootView.findViewById(R.id.adam2_WalkThrough2);
        ivKadin = (ImageView) rootView.findViewById(R.id.kadin_WalkThrough2);

        // Odd-numbered texts get the regular font and even-numbered texts get semibold, so text1
        // is regular, text2 semibold, and so on up to text10, which is semibold; every call loads
        // its font from assets again.
        tvText1 = (TextView) rootView.findViewById(R.id.text1_WalkThrough2);
        // The host activity is the Context here; it is available because onCreateView only runs
        // after the fragment is attached.
        TextTypeFace.setProximanovaRegular(getActivity(), tvText1);
        tvText2 = (TextView) rootView.findViewById(R.id.text2_WalkThrough2);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText2);
        tvText3 = (TextView) rootView.findViewById(R.id.text3_WalkThrough2);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText3);
        tvText4 = (TextView) rootView.findViewById(R.id.text4_WalkThrough2);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText4);
        tvText5 = (TextView) rootView.findViewById(R.id.text5_WalkThrough2);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText5);
        tvText6 = (TextView) rootView.findViewById(R.id.text6_WalkThrough2);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText6);
        tvText7 = (TextView) rootView.findViewById(R.id.text7_WalkThrough2);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText7);
        tvText8 = (TextView) rootView.findViewById(R.id.text8_WalkThrough2);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText8);
        tvText9 = (TextView) rootView.findViewById(R.id.text9_WalkThrough2);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText9);
        tvText10 = (TextView) rootView.findViewById(R.id.text10_WalkThrough2);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText10);


        // The same root is also kept in rootView, so the fields keep pointing into this view tree
        // after it is returned.
        return rootView;
    }
}
