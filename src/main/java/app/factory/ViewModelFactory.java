/*
 * Supplies BaseViewModelFactory with a new MainViewModel on each createViewModel call.
 */
package app.factory;

import core.BaseViewModelFactory;

import model.MainViewModel;

public class ViewModelFactory extends BaseViewModelFactory {

    @Override
    public MainViewModel createViewModel() {
        return new MainViewModel();
    }
}
