/*
 * Joins the text field contract with the container's enabled, error and focus flags.
 */
package ru.telvotia.esys.android.common.field.delegate

interface TextInputFieldWithContainerDelegate : TextInputFieldDelegate, InputFieldContainerDelegate
