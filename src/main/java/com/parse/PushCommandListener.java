package com.parse;

/**
 * Declares no members of its own; it only extends PushListener under a public name.
 */
public interface PushCommandListener extends PushListener {}
