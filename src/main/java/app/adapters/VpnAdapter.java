package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.VPN;

import app.ui.binding.SimpleRowBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import rv.l_2;

import xo.y2_2;

import yp.l0_2;

/**
 * Lists VPN servers, one row each, and hands the tapped server to onVpnSelect. The list is held by
 * reference, not copied.
 */
public final class VpnAdapter extends RecyclerView.Adapter<VpnAdapter.VpnHolder> {
    @l_2
    private final Function1<VPN, y2_2> onVpnSelect;
    @l_2
    private final ArrayList<VPN> vpns;

    public VpnAdapter(@l_2 ArrayList<VPN> vpnList, @l_2 Function1<? super VPN, y2_2> onVpnSelect) {
        l0_2.p(vpnList, "vpnList");
        l0_2.p(onVpnSelect, "onVpnSelect");
        this.vpns = vpnList;
        this.onVpnSelect = (Function1<VPN, y2_2>) onVpnSelect;
    }

    @Override
    public int getItemCount() {
        return this.vpns.size();
    }

    @Override
    @l_2
    public VpnHolder onCreateViewHolder(@l_2 ViewGroup parent, int i) {
        l0_2.p(parent, "parent");
        SimpleRowBinding inflate = SimpleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l0_2.o(inflate, "inflate(...)");
        return new VpnHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@l_2 VpnAdapter.VpnHolder holder, int position) {
        l0_2.p(holder, "holder");
        VPN vpn = this.vpns.get(position);
        l0_2.o(vpn, "get(...)");
        holder.bind(vpn);
    }


    public final class VpnHolder extends RecyclerView.ViewHolder {
        @l_2
        private final SimpleRowBinding binding;

        public VpnHolder(@l_2 SimpleRowBinding binding) {
            super(binding.getRoot());
            l0_2.p(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@l_2 VPN vpn) {
            l0_2.p(vpn, "vpn");
            // Label reads country then city in brackets, e.g. "France (Paris)".
            this.binding.titleText.setText(vpn.getCountry() + " (" + vpn.getCity() + ')');
            this.binding.container.setOnClickListener(view -> {
                // The adapter position is taken at tap time so that the row's current item is
                // reported, not the one it held when bound.
                VPN selected = VpnAdapter.this.vpns.get(VpnHolder.this.getAbsoluteAdapterPosition());
                l0_2.o(selected, "get(...)");
                VpnAdapter.this.onVpnSelect.invoke(selected);
            });
        }
    }

}
