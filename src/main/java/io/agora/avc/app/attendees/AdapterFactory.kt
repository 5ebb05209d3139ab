package io.agora.avc.app.attendees

/**
 * 与会者列表适配器工厂。
 *
 * Attendee list adapter factory.
 */
internal object AdapterFactory : () -> AttendeesAdapter {
    /**
     * Each call builds a new adapter; no instance is shared.
     */
    override fun invoke() = AttendeesAdapter()
}
