/*
 * Declares the single entry point that fills an InvoiceFragment from AppComponent and
 * InvoiceModule bindings, under the FragmentScrop annotation.
 */
package com.solvoza.passenger.module.invoice;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = InvoiceModule.class)
public interface InvoiceComponent {

  void inject(InvoiceFragment invoiceFragment);
}
