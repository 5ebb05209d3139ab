/*
 * Wraps an inflated error item binding as a RecyclerView row holder and exposes the binding.
 */
package io.agora.avc.app.address

import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.databinding.AvcItemErrorViewBinding

class ErrorViewHolder(val binding: AvcItemErrorViewBinding) : RecyclerView.ViewHolder(binding.root)
