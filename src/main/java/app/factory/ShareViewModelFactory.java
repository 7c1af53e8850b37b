package app.factory;

import app.dorneno.tracker.presentation.ui.ShareViewModel;

import f.p.a0;
import f.p.x;

public final class ShareViewModelFactory implements f.n.a.b {
	@Override
	public a0 a(x owner) {
		// Builds a new view model on every call, ignoring the owner argument.
		return new ShareViewModel();
	}
}
