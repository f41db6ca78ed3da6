/*
 * Shows a list of VPN locations, one row per server, each labeled with its country followed by its
 * city in parentheses. A tap passes the VPN at the row's current adapter position to the selection
 * callback. The adapter keeps the caller's list by reference and holds no selection state of its
 * own, so any highlighting or handling of the choice is left to the callback.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.VPN;

import app.ui.binding.SimpleRowBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class VpnAdapter extends RecyclerView.Adapter<VpnAdapter.VpnHolder> {
    @NotNull
    private final Function1<VPN, Unit> onVpnSelect;
    @NotNull
    private final ArrayList<VPN> vpns;

    public VpnAdapter(@NotNull ArrayList<VPN> vpnList, @NotNull Function1<? super VPN, Unit> onVpnSelect) {
        Intrinsics.checkNotNullParameter(vpnList, "vpnList");
        Intrinsics.checkNotNullParameter(onVpnSelect, "onVpnSelect");
        // Kept by reference, so changes to the caller's list appear only after the caller notifies
        // the adapter.
        this.vpns = vpnList;
        this.onVpnSelect = (Function1<VPN, Unit>) onVpnSelect;
    }

    @Override
    public int getItemCount() {
        return this.vpns.size();
    }

    @Override
    @NotNull
    public VpnHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SimpleRowBinding inflate = SimpleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VpnHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull VpnAdapter.VpnHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The model for each row comes straight from the list by position, with no null check on
        // the entry.
        VPN vpn = this.vpns.get(position);
        Intrinsics.checkNotNullExpressionValue(vpn, "get(...)");
        holder.bind(vpn);
    }


    public final class VpnHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SimpleRowBinding binding;

        public VpnHolder(@NotNull SimpleRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Replaces the click listener on every bind, so a recycled row reports only the server it
         * now shows.
         */
        public final void bind(@NotNull VPN vpn) {
            Intrinsics.checkNotNullParameter(vpn, "vpn");
            // Country comes first and the city follows in parentheses. Country "France" with city
            // "Paris" shows as "France (Paris)".
            this.binding.titleText.setText(vpn.getCountry() + " (" + vpn.getCity() + ')');
            this.binding.container.setOnClickListener(view -> {
                // The position is read when the click happens, so the VPN passed on matches the
                // row's current place in the list.
                VPN selected = VpnAdapter.this.vpns.get(VpnHolder.this.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
                VpnAdapter.this.onVpnSelect.invoke(selected);
            });
        }
    }

}
