package me.yokeyword.fragmentation;

// Stand-in for me.yokeyword.fragmentation's SupportActivity: only what this app calls.

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app only needs it as an AppCompatActivity; no Fragmentation navigation is used.
 */
public class SupportActivity extends AppCompatActivity {
}
