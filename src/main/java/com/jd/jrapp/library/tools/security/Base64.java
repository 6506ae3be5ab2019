package com.jd.jrapp.library.tools.security;

public class Base64 {
}
