/*
 * Puts Loading, Success or Error resources into a MutableLiveData. The set* forms write directly
 * on the main thread and post otherwise, while the post* forms always post.
 */
@file:JvmName("LiveDataUtils")

package uno.intersoft.presentation.extensions

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus

// The view models call set* from Rx callbacks on any thread: off the main thread the value is posted.
private fun <T> MutableLiveData<Resource<T>>.set(resource: Resource<T>) {
    // On a thread with no looper, myLooper() is null, which is not the main looper, so the value
    // is posted.
    if (Looper.myLooper() == Looper.getMainLooper()) value = resource else postValue(resource)
}

fun <T> MutableLiveData<Resource<T>>.setLoading() = set(Resource(ResourceStatus.Loading, null, null))

fun <T> MutableLiveData<Resource<T>>.setSuccess(data: T) = set(Resource(ResourceStatus.Success, data, null))

fun <T> MutableLiveData<Resource<T>>.setError(message: String?) = set(Resource(ResourceStatus.ErrorStatus, null, message))

/**
 * A post is delivered later on the main thread, so of several posts made before it runs, observers
 * see only the last.
 */
fun <T> MutableLiveData<Resource<T>>.postLoading() = postValue(Resource(ResourceStatus.Loading, null, null))

fun <T> MutableLiveData<Resource<T>>.postSuccess(data: T) = postValue(Resource(ResourceStatus.Success, data, null))

fun <T> MutableLiveData<Resource<T>>.postError(message: String?) = postValue(Resource(ResourceStatus.ErrorStatus, null, message))
