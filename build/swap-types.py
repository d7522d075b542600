#!/usr/bin/env python3
"""Swaps two resource type ids of the app package (0x7f) in a linked resource apk and in the
R.java files aapt wrote: swap-types.py APK R_DIR A B.

aapt 1 insists that attr is the package's first type (0x7f01), but src's R.java has anim
there. The build pins anim to a free type id in public.xml and this script then trades the two
ids everywhere they occur: the type string pool and chunks of resources.arsc, every reference,
attribute and bag key in it, and the same in each compiled XML file."""
import re
import struct
import sys
import zipfile
from pathlib import Path

apk, r_dir, a, b = sys.argv[1], Path(sys.argv[2]), int(sys.argv[3], 0), int(sys.argv[4], 0)
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute and their dynamic forms


def swap_id(ident):
    if ident >> 24 == 0x7f and (ident >> 16) & 0xff in (a, b):
        return (ident & 0xff00ffff) | ((b if (ident >> 16) & 0xff == a else a) << 16)
    return ident


def fix_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_id(struct.unpack_from('<I', buf, pos)[0]))


def fix_value(buf, pos):
    """A Res_value: size u16, res0 u8, dataType u8, data u32."""
    if buf[pos + 3] in REFERENCE_TYPES:
        fix_u32(buf, pos + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, header_size, size = struct.unpack_from('<HHI', buf, start)
        yield start, ctype, header_size, size
        start += size


def fix_type_chunk(buf, pos, header_size, size):
    entry_count, entries_start = struct.unpack_from('<II', buf, pos + 12)
    for i in range(entry_count):
        offset = struct.unpack_from('<I', buf, pos + header_size + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = pos + entries_start + offset
        entry_size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then count (name, value) maps
            fix_u32(buf, entry + 8)
            count = struct.unpack_from('<I', buf, entry + 12)[0]
            for m in range(count):
                fix_u32(buf, entry + entry_size + 12 * m)
                fix_value(buf, entry + entry_size + 12 * m + 4)
        else:
            fix_value(buf, entry + entry_size)


def fix_arsc(data):
    buf = bytearray(data)
    table_header = struct.unpack_from('<H', buf, 2)[0]
    for pos, ctype, header_size, size in chunks(buf, table_header, len(buf)):
        if ctype != 0x0200 or struct.unpack_from('<I', buf, pos + 8)[0] != 0x7f:
            continue
        type_strings = pos + struct.unpack_from('<I', buf, pos + 8 + 4 + 256)[0]
        offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        oa, ob = offsets + 4 * (a - 1), offsets + 4 * (b - 1)
        buf[oa:oa + 4], buf[ob:ob + 4] = buf[ob:ob + 4], buf[oa:oa + 4]
        for cpos, ctype2, cheader, csize in chunks(buf, pos + header_size, pos + size):
            if ctype2 in (0x0201, 0x0202) and buf[cpos + 8] in (a, b):
                buf[cpos + 8] = b if buf[cpos + 8] == a else a
            if ctype2 == 0x0201:
                fix_type_chunk(buf, cpos, cheader, csize)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    for pos, ctype, header_size, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if ctype == 0x0180:  # resource map: the attr id of each attribute name
            for p in range(pos + header_size, pos + size, 4):
                fix_u32(buf, p)
        elif ctype == 0x0102:  # start element: each attribute's typed value
            ext = pos + header_size
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # text: its typed value
            fix_value(buf, pos + header_size + 4)
    return bytes(buf)


with zipfile.ZipFile(apk) as zin:
    entries = [(info, zin.read(info)) for info in zin.infolist()]
with zipfile.ZipFile(apk, 'w') as zout:
    for info, data in entries:
        if info.filename == 'resources.arsc':
            data = fix_arsc(data)
        elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
            data = fix_xml(data)
        zout.writestr(info, data)

pattern = re.compile(r'0x7f(%02x|%02x)([0-9a-f]{4})' % (a, b))
for java in r_dir.rglob('*.java'):
    text = java.read_text()
    java.write_text(pattern.sub(lambda m: '0x7f%02x%s' % (b if int(m.group(1), 16) == a else a,
                                                         m.group(2)), text))
