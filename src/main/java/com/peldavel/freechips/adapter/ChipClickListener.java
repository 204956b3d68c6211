/*
 * Receives a tapped chip row's server id and its adapter position at tap time.
 */
package com.peldavel.freechips.adapter;

public interface ChipClickListener {

    void onChipClick(int id, int position);
}
