package com.lannedor.facotry;

/**
 * The type of AdByView's factory field, which nothing sets or reads.
 */
public class AdapterFactory {
}
