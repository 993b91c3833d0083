package com.evrolor.speech;

/**
 * Receives the adapter position of a tapped item, as RecyclerItemClickListener reports it.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
