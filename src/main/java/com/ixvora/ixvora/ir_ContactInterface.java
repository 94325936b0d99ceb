package com.ixvora.ixvora;

/**
 * Empty interface that declares no methods.
 */
public interface ir_ContactInterface {

}
