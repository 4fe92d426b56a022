/*
 * Builds the view for the third walkthrough page. onCreateView inflates walkthrough_3 and styles
 * its five texts through TextTypeFace, making the second and third semibold and the rest regular.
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

public class WalkThrough3Fragment extends Fragment {

    View rootView;

    private ImageView ivCloud;
    private ImageView ivSun;
    private ImageView ivMap;
    private ImageView ivAdam;

    private TextView tvText1;
    private TextView tvText2;
    private TextView tvText3;
    private TextView tvText4;
    private TextView tvText5;


    public static WalkThrough3Fragment newInstance() {
        WalkThrough3Fragment f = new WalkThrough3Fragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned view.
        rootView = inflater.inflate(R.layout.walkthrough_3, container, false);

        // Each of these ids must exist in walkthrough_3, because the font setter calls setTypeface
        // directly on whatever the lookup returns.
        tvText1 = (TextView) rootView.findViewById(R.id.tvText1_WalkThrough3);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText1);
        tvText2 = (TextView) rootView.findViewById(R.id.tvText2_WalkThrough3);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText2);
        tvText3 = (TextView) rootView.findViewById(R.id.tvText3_WalkThrough3);
        TextTypeFace.setProximanovaSemibold(getActivity(), tvText3);
        tvText4 = (TextView) rootView.findViewById(R.id.tvText4_WalkThrough3);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText4);
        tvText5 = (TextView) rootView.findViewById(R.id.tvText5_WalkThrough3);
        TextTypeFace.setProximanovaRegular(getActivity(), tvText5);

        return rootView;
    }
}
