package com.cyrimex.meomeo.guessthegames;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple {@link Fragment} subclass.
 */
public class BonusAnnouncement extends Fragment {


    public BonusAnnouncement() {
        // Required empty public constructor
    }


    /**
     * Passing false for attachToRoot leaves it to the fragment machinery to add the returned view
     * to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bonus_announcement, container, false);
    }

    public void closeDialog(View view){

    }

}
