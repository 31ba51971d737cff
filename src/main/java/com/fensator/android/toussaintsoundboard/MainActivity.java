/*
 * Plays short sound clips from a grid of 36 buttons and offers a separate button that opens
 * Apropos_Activity. onCreate looks up each sound button and registers the activity itself as its
 * listener. onClick then maps the clicked button's id to a matching raw resource and plays it
 * through one shared MediaPlayer. That player is replaced on every click and released in
 * onDestroy, so at most one player instance is held at any time.
 */
package com.fensator.android.toussaintsoundboard;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Implementing View.OnClickListener lets the activity pass itself to every sound button, so all of
 * them share one handler that tells them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener  {

    /**
     * The single player shared by onClick and onDestroy; it is null until the first sound button
     * is clicked, and afterwards holds the player for the most recent clip.
     */
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise they return
        // null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_main);

        // Initialisation
        // Les boutons
        Button soundButton1 = (Button) findViewById(R.id.idsound_1);
        // Each sound button gets this activity as its listener, so a click arrives in onClick with
        // the button as the view; adding a button needs both a registration here and a matching
        // case in onClick's switch.
        soundButton1.setOnClickListener(this);
        Button soundButton2 = (Button) findViewById(R.id.idsound_2);
        soundButton2.setOnClickListener(this);
        Button soundButton3 = (Button) findViewById(R.id.idsound_3);
        soundButton3.setOnClickListener(this);
        Button soundButton4 = (Button) findViewById(R.id.idsound_4);
        soundButton4.setOnClickListener(this);
        Button soundButton5 = (Button) findViewById(R.id.idsound_5);
        soundButton5.setOnClickListener(this);
        Button soundButton6 = (Button) findViewById(R.id.idsound_6);
        soundButton6.setOnClickListener(this);
        Button soundButton7 = (Button) findViewById(R.id.idsound_7);
        soundButton7.setOnClickListener(this);
        Button soundButton8 = (Button) findViewById(R.id.idsound_8);
        soundButton8.setOnClickListener(this);
        Button soundButton9 = (Button) findViewById(R.id.idsound_9);
        soundButton9.setOnClickListener(this);
        Button soundButton10 = (Button) findViewById(R.id.idsound_10);
        soundButton10.setOnClickListener(this);
        Button soundButton11 = (Button) findViewById(R.id.idsound_11);
        soundButton11.setOnClickListener(this);
        Button soundButton12 = (Button) findViewById(R.id.idsound_12);
        soundButton12.setOnClickListener(this);
        Button soundButton13 = (Button) findViewById(R.id.idsound_13);
        soundButton13.setOnClickListener(this);
        Button soundButton14 = (Button) findViewById(R.id.idsound_14);
        soundButton14.setOnClickListener(this);
        Button soundButton15 = (Button) findViewById(R.id.idsound_15);
        soundButton15.setOnClickListener(this);
        Button soundButton16 = (Button) findViewById(R.id.idsound_16);
        soundButton16.setOnClickListener(this);
        Button soundButton17 = (Button) findViewById(R.id.idsound_17);
        soundButton17.setOnClickListener(this);
        Button soundButton18 = (Button) findViewById(R.id.idsound_18);
        soundButton18.setOnClickListener(this);
        Button soundButton19 = (Button) findViewById(R.id.idsound_19);
        soundButton19.setOnClickListener(this);
        Button soundButton20 = (Button) findViewById(R.id.idsound_20);
        soundButton20.setOnClickListener(this);
        Button soundButton21 = (Button) findViewById(R.id.idsound_21);
        soundButton21.setOnClickListener(this);
        Button soundButton22 = (Button) findViewById(R.id.idsound_22);
        soundButton22.setOnClickListener(this);
        Button soundButton23 = (Button) findViewById(R.id.idsound_23);
        soundButton23.setOnClickListener(this);
        Button soundButton24 = (Button) findViewById(R.id.idsound_24);
        soundButton24.setOnClickListener(this);
        Button soundButton25 = (Button) findViewById(R.id.idsound_25);
        soundButton25.setOnClickListener(this);
        Button soundButton26 = (Button) findViewById(R.id.idsound_26);
        soundButton26.setOnClickListener(this);
        Button soundButton27 = (Button) findViewById(R.id.idsound_27);
        soundButton27.setOnClickListener(this);
        Button soundButton28 = (Button) findViewById(R.id.idsound_28);
        soundButton28.setOnClickListener(this);
        Button soundButton29 = (Button) findViewById(R.id.idsound_29);
        soundButton29.setOnClickListener(this);
        Button soundButton30 = (Button) findViewById(R.id.idsound_30);
        soundButton30.setOnClickListener(this);
        Button soundButton31 = (Button) findViewById(R.id.idsound_31);
        soundButton31.setOnClickListener(this);
        Button soundButton32 = (Button) findViewById(R.id.idsound_32);
        soundButton32.setOnClickListener(this);
        Button soundButton33 = (Button) findViewById(R.id.idsound_33);
        soundButton33.setOnClickListener(this);
        Button soundButton34 = (Button) findViewById(R.id.idsound_34);
        soundButton34.setOnClickListener(this);
        Button soundButton35 = (Button) findViewById(R.id.idsound_35);
        soundButton35.setOnClickListener(this);
        Button soundButton36 = (Button) findViewById(R.id.idsound_36);
        soundButton36.setOnClickListener(this);

        // The infos button uses its own anonymous listener, so its id never reaches the sound
        // switch in onClick.
        final Button   infos      = (Button)   findViewById(R.id.toInfos);
        infos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent infosIntent = new Intent(MainActivity.this, Apropos_Activity.class);
                startActivity(infosIntent);
                // Finishing after startActivity removes this screen from the back stack, so Back
                // from Apropos_Activity does not return here; finishing also leads to onDestroy,
                // which releases the player.
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // resID is filled by the switch below, which pairs button idsound_N with raw clip sound_N;
        // for example, clicking the button with id idsound_7 sets resID to R.raw.sound_7.
        int resID=0;
        switch (v.getId()) {
            case R.id.idsound_1: resID = R.raw.sound_1; break;
            case R.id.idsound_2: resID = R.raw.sound_2; break;
            case R.id.idsound_3: resID = R.raw.sound_3; break;
            case R.id.idsound_4: resID = R.raw.sound_4; break;
            case R.id.idsound_5: resID = R.raw.sound_5; break;
            case R.id.idsound_6: resID = R.raw.sound_6; break;
            case R.id.idsound_7: resID = R.raw.sound_7; break;
            case R.id.idsound_8: resID = R.raw.sound_8; break;
            case R.id.idsound_9: resID = R.raw.sound_9; break;
            case R.id.idsound_10: resID = R.raw.sound_10; break;
            case R.id.idsound_11: resID = R.raw.sound_11; break;
            case R.id.idsound_12: resID = R.raw.sound_12; break;
            case R.id.idsound_13: resID = R.raw.sound_13; break;
            case R.id.idsound_14: resID = R.raw.sound_14; break;
            case R.id.idsound_15: resID = R.raw.sound_15; break;
            case R.id.idsound_16: resID = R.raw.sound_16; break;
            case R.id.idsound_17: resID = R.raw.sound_17; break;
            case R.id.idsound_18: resID = R.raw.sound_18; break;
            case R.id.idsound_19: resID = R.raw.sound_19; break;
            case R.id.idsound_20: resID = R.raw.sound_20; break;
            case R.id.idsound_21: resID = R.raw.sound_21; break;
            case R.id.idsound_22: resID = R.raw.sound_22; break;
            case R.id.idsound_23: resID = R.raw.sound_23; break;
            case R.id.idsound_24: resID = R.raw.sound_24; break;
            case R.id.idsound_25: resID = R.raw.sound_25; break;
            case R.id.idsound_26: resID = R.raw.sound_26; break;
            case R.id.idsound_27: resID = R.raw.sound_27; break;
            case R.id.idsound_28: resID = R.raw.sound_28; break;
            case R.id.idsound_29: resID = R.raw.sound_29; break;
            case R.id.idsound_30: resID = R.raw.sound_30; break;
            case R.id.idsound_31: resID = R.raw.sound_31; break;
            case R.id.idsound_32: resID = R.raw.sound_32; break;
            case R.id.idsound_33: resID = R.raw.sound_33; break;
            case R.id.idsound_34: resID = R.raw.sound_34; break;
            case R.id.idsound_35: resID = R.raw.sound_35; break;
            case R.id.idsound_36: resID = R.raw.sound_36; break;
        }

        // Releasing the previous player before creating the next one keeps only one clip playing:
        // tapping a second button while a clip is still sounding cuts that clip off and frees the
        // native resources its player held.
        if(mp != null){
            mp.release();
        }
        // MediaPlayer.create returns a player that is already prepared for the given resource,
        // which is why start can follow directly without a separate prepare call; a fresh player
        // is built on every click, so none is reused across clips.
        mp = MediaPlayer.create(this, resID);
        mp.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity closed before any sound button was clicked, when no
        // player was ever created.
        if (mp != null) {
            mp.release();
        }
        // The player is released before the superclass teardown runs, so its audio resources are
        // freed while the activity still exists.
        super.onDestroy();
    }

    public void onResume(Bundle savedInstanceState) {
        super.onResume();
    }

}
