/*
 * Binds a list of GetChipsModel.DataBean entries to item_chip rows, filling each row's title and
 * claim label and passing taps to a ChipClickListener. The adapter keeps the list reference it was
 * given, not a copy. Changes made to those same entries elsewhere therefore show whenever a row is
 * bound again.
 */
package com.peldavel.freechips.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.freechips.R;
import com.peldavel.freechips.model.GetChipsModel;

import java.util.List;

/**
 * One row a chip: its title and whether it is claimed. A tap reports the chip's id and position.
 */
public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipHolder> {

    private final List<GetChipsModel.DataBean> chips;
    private final Context context;
    private final ChipClickListener listener;

    public ChipsAdapter(List<GetChipsModel.DataBean> chips, Context context, ChipClickListener listener) {
        this.chips = chips;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChipHolder holder, int position) {
        final GetChipsModel.DataBean chip = chips.get(position);
        holder.title.setText(chip.getTitle());
        // An is_claim of exactly 1 reads "Claimed"; 0 or any other value reads "Claim".
        holder.claim.setText(chip.getIs_claim() == 1 ? "Claimed" : "Claim");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the chip bound here, but the position is read from the holder
                // at tap time, so it stays correct after rows move; it is RecyclerView.NO_POSITION
                // (-1) if the row has no current position.
                listener.onChipClick(chip.getId(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView title, claim;

        ChipHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            claim = itemView.findViewById(R.id.tvClaim);
        }
    }
}
