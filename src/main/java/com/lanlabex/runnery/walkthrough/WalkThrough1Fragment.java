/*
 * Builds the view for the first walkthrough page. onCreateView inflates walkthrough_1, looks up
 * three images and four texts, and gives all four texts the condensed-regular font through
 * TextTypeFace. The fragment takes no arguments and has no other logic, so newInstance just calls
 * the constructor.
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

public class WalkThrough1Fragment extends Fragment {

    View rootView;

    private ImageView ivCloud1;
    private ImageView ivCloud2;
    private ImageView ivAgac;

    private TextView tvText1;
    private TextView tvText2;
    private TextView tvText3;
    private TextView tvText4;


    public static WalkThrough1Fragment newInstance() {
        WalkThrough1Fragment f = new WalkThrough1Fragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself;
        // attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.walkthrough_1, container, false);

        ivCloud1 = (ImageView) rootView.findViewById(R.id.cloud1_WalkThrough1);
        ivCloud2 = (ImageView) rootView.findViewById(R.id.cloud2_WalkThrough1);
        ivAgac = (ImageView) rootView.findViewById(R.id.agac_WalkThrough1);

        tvText1 = (TextView) rootView.findViewById(R.id.text1_WalkThrough1);
        // getActivity() supplies the Context used to load the font asset; it is non-null here
        // because onCreateView only runs while the fragment is attached.
        TextTypeFace.setProximanovaCondensedRegular(getActivity(), tvText1);
        tvText2 = (TextView) rootView.findViewById(R.id.text2_WalkThrough1);
        TextTypeFace.setProximanovaCondensedRegular(getActivity(), tvText2);
        tvText3 = (TextView) rootView.findViewById(R.id.text3_WalkThrough1);
        TextTypeFace.setProximanovaCondensedRegular(getActivity(), tvText3);
        tvText4 = (TextView) rootView.findViewById(R.id.text4_WalkThrough1);
        TextTypeFace.setProximanovaCondensedRegular(getActivity(), tvText4);

        return rootView;
    }
}
