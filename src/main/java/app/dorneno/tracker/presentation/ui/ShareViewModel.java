/*
 * Shared ViewModel holding the currently selected User and Video as observable LiveData that any
 * screen using the same instance can read or update.
 */
package app.dorneno.tracker.presentation.ui;

import app.dorneno.tracker.domain.model.User;
import app.dorneno.tracker.domain.model.Video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ShareViewModel extends ViewModel {
    public MutableLiveData<User> currentUser = new MutableLiveData<>();
    public MutableLiveData<Video> currentVideo = new MutableLiveData<>();
}
