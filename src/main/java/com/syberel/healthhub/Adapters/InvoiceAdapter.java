/*
 * Shows a list of patient payment records as rows, each with an invoice number and an amount
 * labelled in AED. The constructor stores a reference to the caller's list rather than a copy.
 * RecyclerView reads the list's size and entries on every count and bind, so edits to that list
 * appear only after the owner notifies the adapter.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.VisitDetailsModels.PatientPaymentDetailModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    /**
     * Backing rows for the list, one row per entry in list order.
     */
    private ArrayList<PatientPaymentDetailModel> PatientPayments_dataSet;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView InvoiceNo, Amount;

        public ViewHolder(View itemView) {
            super(itemView);
            InvoiceNo = itemView.findViewById(R.id.InvoiceNo_label);
            Amount = itemView.findViewById(R.id.Amount_label);
        }
    }

    public InvoiceAdapter(Context context, ArrayList<PatientPaymentDetailModel> data) {
        this.context = context;
        this.PatientPayments_dataSet = data;
    }

    @NonNull
    @Override
    public InvoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceAdapter.ViewHolder holder, int position) {
        TextView invoiceNo_label = holder.InvoiceNo;
        TextView amount_label = holder.Amount;
        invoiceNo_label.setText(PatientPayments_dataSet.get(position).InvoiceNo);
        // The amount is joined to a space and the currency code, so an amount of 150 shows as "150
        // AED".
        amount_label.setText(PatientPayments_dataSet.get(position).Amount + " " + "AED");
    }

    @Override
    public int getItemCount() {
        return PatientPayments_dataSet.size();
    }

}
