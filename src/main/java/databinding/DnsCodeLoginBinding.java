package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/** Binding of R.layout.dns_code_login (DnsCodeLoginFragment): the code / DNS login form and its QR panel. */
public class DnsCodeLoginBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 16, and each cast in the constructor reads the slot set here. An id
        // and its slot must change together.
        sViewsWithIds.put(R.id.txt_dns_code_login, 1);
        sViewsWithIds.put(R.id.txt_dns_code_login_playlist_name, 2);
        sViewsWithIds.put(R.id.edt_dns_code_login_playlist_name, 3);
        sViewsWithIds.put(R.id.txt_dns_code_login_username, 4);
        sViewsWithIds.put(R.id.edt_dns_code_login_username, 5);
        sViewsWithIds.put(R.id.txt_dns_code_login_pwd, 6);
        sViewsWithIds.put(R.id.edt_dns_code_login_pwd, 7);
        sViewsWithIds.put(R.id.dns_drop_down, 8);
        sViewsWithIds.put(R.id.btn_dns_code_login_submit, 9);
        sViewsWithIds.put(R.id.btn_dns_code_login_change_code, 10);
        sViewsWithIds.put(R.id.btn_vpnconnect, 11);
        sViewsWithIds.put(R.id.form_container, 12);
        sViewsWithIds.put(R.id.vertical_divider, 13);
        sViewsWithIds.put(R.id.qr_panel, 14);
        sViewsWithIds.put(R.id.img_qr, 15);
        sViewsWithIds.put(R.id.progress_qr, 16);
    }

    @NonNull public final TextView txtDnsCodeLogin;
    @NonNull public final TextView txtDnsCodeLoginPlaylistName;
    @NonNull public final EditText edtDnsCodeLoginPlaylistName;
    @NonNull public final TextView txtDnsCodeLoginUsername;
    @NonNull public final EditText edtDnsCodeLoginUsername;
    @NonNull public final TextView txtDnsCodeLoginPwd;
    @NonNull public final EditText edtDnsCodeLoginPwd;
    @NonNull public final TextView dnsDropDown;
    @NonNull public final TextView btnDnsCodeLoginSubmit;
    @NonNull public final TextView btnDnsCodeLoginChangeCode;
    @NonNull public final TextView btnVPNConnect;
    @NonNull public final LinearLayout formContainer;
    @NonNull public final View verticalDivider;
    @NonNull public final LinearLayout qrPanel;
    @NonNull public final ImageView imgQr;
    @NonNull public final ProgressBar progressQr;

    public DnsCodeLoginBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 17 is the array size: the root at slot 0 plus 16 views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds));
    }

    private DnsCodeLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields, since the layout declares no variables.
        super(component, root, 0);
        txtDnsCodeLogin = (TextView) bindings[1];
        txtDnsCodeLoginPlaylistName = (TextView) bindings[2];
        edtDnsCodeLoginPlaylistName = (EditText) bindings[3];
        txtDnsCodeLoginUsername = (TextView) bindings[4];
        edtDnsCodeLoginUsername = (EditText) bindings[5];
        txtDnsCodeLoginPwd = (TextView) bindings[6];
        edtDnsCodeLoginPwd = (EditText) bindings[7];
        dnsDropDown = (TextView) bindings[8];
        btnDnsCodeLoginSubmit = (TextView) bindings[9];
        btnDnsCodeLoginChangeCode = (TextView) bindings[10];
        btnVPNConnect = (TextView) bindings[11];
        formContainer = (LinearLayout) bindings[12];
        verticalDivider = (View) bindings[13];
        qrPanel = (LinearLayout) bindings[14];
        imgQr = (ImageView) bindings[15];
        progressQr = (ProgressBar) bindings[16];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding comes from the layout itself, with no DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dns_code_login, parent, attachToParent, null);
    }

    /**
     * With no variables in the layout there is nothing to bind. These overrides report nothing
     * pending and accept no variable.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
