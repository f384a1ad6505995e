/*
 * Screen that lists the user's payment records. onCreate inflates the binding and wires up the
 * back button and the RecyclerView. A lifecycle-scoped coroutine then fetches records from PaySdk,
 * passes them to RecordAdapter and shows the empty view when none come back. RecordAdapter keeps
 * its own copy of the list and binds each row through RecordViewHolder.
 */
package com.tools.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PaySdk
import androidx.core.view.isVisible
import com.tools.app.databinding.ActivityPayRecordsBinding
import com.tools.app.databinding.ItemPayRecordBinding
import kotlinx.coroutines.launch
import model.PayRecord

class PayRecordsActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPayRecordsBinding

    private val adapter = RecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPayRecordsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.back.setOnClickListener { onBackPressed() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            // A null result counts as no records, so the empty view is shown.
            val records = PaySdk.queryPayRecords() ?: emptyList()
            adapter.setRecords(records.toMutableList())
            mBinding.empty.isVisible = records.isEmpty()
        }
    }

    /**
     * Draws behind a transparent status bar through BaseActivity.
     */
    override fun isFullScreen() = true

    inner class RecordAdapter: RecyclerView.Adapter<RecordViewHolder>() {

        private val records = mutableListOf<PayRecord>()

        /**
         * Copies into the adapter's own list, so later changes to the caller's list go unseen; the
         * whole list is redrawn.
         */
        fun setRecords(records: List<PayRecord>) {
            this.records.clear()
            this.records.addAll(records)
            notifyDataSetChanged()
        }

        override fun getItemCount() = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecordViewHolder(ItemPayRecordBinding.inflate(LayoutInflater.from(this@PayRecordsActivity), parent, false))

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]
            holder.binding.run {
                tvDesc.text = record.desc
                tvTime.text = record.time
                // Amounts are shown as spending; for example, money 9.9 displays as -9.9.
                tvMoney.text = "-${record.money}"
            }
        }

    }

    inner class RecordViewHolder(val binding: ItemPayRecordBinding) : RecyclerView.ViewHolder(binding.root)

    companion object

}
