package uno.intersoft.presentation

/**
 * A value on its way to a screen: its status, the data once it arrived, the error message when it
 * failed.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: String?)

sealed class ResourceStatus {
    object Idle : ResourceStatus()
    object Loading : ResourceStatus()
    object Success : ResourceStatus()
    object ErrorStatus : ResourceStatus()
}
